// Replacement of the app's server for tests and the start command; not the real service.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * HTTP server on 127.0.0.1 (free port) answering the app's API by path, whatever the host.
 * Every answer is JSON {"errcode":1,"message":..,"data":..} computed from the in-memory state,
 * which is seeded from stubs/server-data.json (or the file named by the system property
 * server.data). It also serves uploaded files (/uploads/NAME), placeholder PNGs (/images/NAME),
 * article pages (/api/index/detail/id/N.html) and the version file of config.Urls.AppUpdate.
 */
public class AppServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int PAGE = 10;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final JSONObject seed;
    /** Live state: users, orders, bonds, messages, records, complaints, feedbacks, regions. */
    private final JSONObject db = new JSONObject();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private AppServer(JSONObject seed) throws IOException {
        this.seed = seed;
        load();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with the seed data on 127.0.0.1 at a free port. */
    public static AppServer start() {
        try {
            return new AppServer(JSON.parseObject(readSeed()));
        } catch (IOException e) {
            throw new IllegalStateException("server start failed", e);
        }
    }

    /** e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The live state of the user with this mobile (changes made to it hold), or null. */
    public synchronized JSONObject user(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** The live state: arrays users, team, orders, bonds, messages, records, complaints, feedbacks. */
    public JSONObject db() {
        return db;
    }

    // ------------------------------------------------------------------ seed and state

    private static String readSeed() throws IOException {
        String name = System.getProperty("server.data", "stubs/server-data.json");
        File f = new File(name);
        if (f.isFile()) {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = AppServer.class.getResourceAsStream("/server-data.json")) {
            if (in == null) {
                throw new IOException("seed data not found: " + f.getAbsolutePath());
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private void load() {
        JSONArray regions = new JSONArray();
        for (JSONObject p : objs(seed.getJSONArray("regions"))) {
            regions.add(region(p, 1, 0));
            for (JSONObject c : objs(p.getJSONArray("cities"))) {
                regions.add(region(c, 2, p.getIntValue("id")));
                for (JSONObject d : objs(c.getJSONArray("districts"))) {
                    regions.add(region(d, 3, c.getIntValue("id")));
                }
            }
        }
        db.put("regions", regions);
        db.put("version", seed.getJSONObject("version"));
        db.put("users", seed.getJSONArray("users").clone());
        db.put("team", seed.getJSONArray("team"));
        for (String k : new String[]{"orders", "bonds", "messages", "records", "complaints", "feedbacks"}) {
            db.put(k, new JSONArray());
        }
        for (JSONObject u : objs(db.getJSONArray("users"))) {
            u.put("sysread", new JSONArray());
            u.put("addtime", now());
        }
        LocalDate today = LocalDate.now();
        for (JSONObject o : objs(seed.getJSONArray("orders"))) {
            JSONObject order = newOrder(find("users", "userid", o.getIntValue("business")), o.getString("consignee"),
                    o.getString("mobile"), o.getString("province"), o.getString("city"), o.getString("district"),
                    o.getString("address"), date(today.plusDays(o.getIntValue("days"))), o.getIntValue("goods_id"),
                    o.getIntValue("fwid"), o.getDoubleValue("gzl"), o.getString("usernote"), o.getString("add_price"));
            order.put("pay", o.getIntValue("pay"));
            order.put("worker", o.getIntValue("worker"));
            order.put("orderstatus", o.getIntValue("orderstatus"));
            if (o.containsKey("zyt")) {
                order.put("zyt", o.getJSONArray("zyt"));
                order.put("wgd", o.getString("wgd"));
            }
        }
        for (JSONObject r : objs(seed.getJSONArray("records"))) {
            int month = r.getIntValue("month") == 0 ? today.getMonthValue() : r.getIntValue("month");
            LocalDate d = LocalDate.of(today.getYear(), month, 1);
            d = d.withDayOfMonth(Math.min(r.getIntValue("day"), month == today.getMonthValue() ? today.getDayOfMonth() : d.lengthOfMonth()));
            JSONObject rec = copy(r);
            rec.remove("month");
            rec.remove("day");
            rec.put("dksj", d + " 10:00");
            rec.put("ym", d.toString().substring(0, 7));
            db.getJSONArray("records").add(rec);
        }
        for (JSONObject m : objs(seed.getJSONArray("messages"))) {
            message(m.getIntValue("userid"), m.getString("title"), m.getString("content")).put("status", m.getIntValue("status"));
        }
    }

    private static JSONObject region(JSONObject src, int level, int pid) {
        JSONObject r = new JSONObject();
        r.put("id", src.getIntValue("id"));
        r.put("name", src.getString("name"));
        r.put("level", level);
        r.put("pid", pid);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> objs(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                l.add(a.getJSONObject(i));
            }
        }
        return l;
    }

    private List<JSONObject> all(String name) {
        return objs(db.getJSONArray(name));
    }

    private JSONObject find(String name, String key, Object value) {
        for (JSONObject o : all(name)) {
            if (String.valueOf(value).equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    private JSONObject newOrder(JSONObject business, String consignee, String mobile, String province, String city,
                                String district, String address, String yysj, int goodsId, int fwid, double gzl,
                                String usernote, String addPrice) {
        JSONObject goods = seedItem("goods", goodsId);
        JSONObject fee = fee(goods, fwid);
        double price = number(goods.getString("shopprice"));
        double feeValue = fee == null ? 0 : (int) number(fee.getString("shopprice"));
        double total = gzl * price + feeValue + number(addPrice);
        JSONObject[] place = resolve(province, city);
        JSONObject o = new JSONObject();
        int id = ++nextId;
        o.put("orderid", id);
        o.put("ordersn", "SN" + LocalDate.now().toString().replace("-", "") + id);
        o.put("business", business.getIntValue("userid"));
        o.put("worker", 0);
        o.put("consignee", consignee);
        o.put("mobile", mobile);
        o.put("province", province);
        o.put("city", city);
        o.put("district", district);
        o.put("cityid", place[1] == null ? 0 : place[1].getIntValue("id"));
        o.put("address", address);
        o.put("yysj", yysj);
        o.put("goods_id", goodsId);
        o.put("cat_id", rootOf(goods).getIntValue("id"));
        o.put("goodsname", goods.getString("name"));
        String unit = goods.getString("danwei");
        o.put("danwei", "1".equals(unit) ? trim(gzl) : trim(gzl) + unit);
        o.put("gzl", gzl);
        o.put("fwid", fee == null ? 0 : fwid);
        o.put("fwfy", fee == null ? "0" : trim(feeValue));
        o.put("fwname", fee == null ? "" : fee.getString("name"));
        o.put("add_price", trim(number(addPrice)));
        o.put("usernote", usernote);
        o.put("totalamount", money(total));
        o.put("pay", 0);
        o.put("orderstatus", 0);
        o.put("cuidan", 0);
        o.put("zyt", new JSONArray());
        o.put("wgd", "");
        o.put("addtime", now());
        db.getJSONArray("orders").add(o);
        return o;
    }

    private JSONObject seedItem(String list, int id) {
        for (JSONObject o : objs(seed.getJSONArray(list))) {
            if (o.getIntValue("id") == id) {
                return o;
            }
        }
        return null;
    }

    private List<JSONObject> children(String list, int pid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : "regions".equals(list) ? all(list) : objs(seed.getJSONArray(list))) {
            if (o.getIntValue("pid") == pid) {
                l.add(o);
            }
        }
        return l;
    }

    private JSONObject rootOf(JSONObject goods) {
        while (goods.getIntValue("pid") != 0) {
            goods = seedItem("goods", goods.getIntValue("pid"));
        }
        return goods;
    }

    /** The fee entry fwid among the fees of the goods' parent level, or null. */
    private JSONObject fee(JSONObject goods, int fwid) {
        JSONObject parent = seedItem("goods", goods.getIntValue("pid"));
        for (JSONObject f : parent == null ? new ArrayList<JSONObject>() : objs(parent.getJSONArray("fwfy"))) {
            if (f.getIntValue("id") == fwid) {
                return f;
            }
        }
        return null;
    }

    /** [province, city] regions for these names (city alone is enough when unique), nulls if unknown. */
    private JSONObject[] resolve(String province, String city) {
        JSONObject p = null;
        JSONObject c = null;
        for (JSONObject r : all("regions")) {
            if (r.getIntValue("level") == 1 && r.getString("name").equals(province)) {
                p = r;
            }
        }
        for (JSONObject r : all("regions")) {
            if (r.getIntValue("level") == 2 && r.getString("name").equals(city)
                    && (p == null || r.getIntValue("pid") == p.getIntValue("id"))) {
                c = r;
            }
        }
        return new JSONObject[]{p, c};
    }

    /** The city of a name like "广东省 深圳市" or "深圳市" (a province alone gives its first city). */
    private JSONObject city(String name) {
        String[] parts = name.trim().split("\\s+");
        if (parts.length >= 2 && resolve(parts[0], parts[1])[1] != null) {
            return resolve(parts[0], parts[1])[1];
        }
        // a municipality ("北京市 北京市") stands for its first city level (市辖区)
        String last = parts[parts.length - 1];
        JSONObject c = resolve(null, last)[1];
        JSONObject p = resolve(last, null)[0];
        if (c == null && p != null && !children("regions", p.getIntValue("id")).isEmpty()) {
            c = children("regions", p.getIntValue("id")).get(0);
        }
        return c;
    }

    private JSONObject message(int userid, String title, String content) {
        JSONObject m = new JSONObject();
        m.put("id", ++nextId);
        m.put("userid", userid);
        m.put("title", title);
        m.put("content", content);
        m.put("date", now());
        m.put("status", 0);
        db.getJSONArray("messages").add(m);
        return m;
    }

    private void record(JSONObject user, int kind, String sn, double total, double fee) {
        JSONObject r = new JSONObject();
        r.put("userid", user.getIntValue("userid"));
        r.put("kind", kind);
        r.put("ordersn", sn);
        r.put("totalamount", money(total));
        r.put("money", fee == 0 ? "0" : money(fee));
        r.put("dksj", now());
        r.put("ym", LocalDate.now().toString().substring(0, 7));
        db.getJSONArray("records").add(r);
        user.put("usermoney", user.getDoubleValue("usermoney") + (kind == 1 ? total - fee : -total));
    }

    // ------------------------------------------------------------------ HTTP frame

    /** One request: its parameters (query, form or multipart), uploaded files and host. */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, List<Object[]>> files = new HashMap<>();
        String host;

        String s(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        int i(String k) {
            return (int) number(s(k));
        }

        List<Object[]> files(String k) {
            List<Object[]> l = files.get(k);
            return l == null ? new ArrayList<Object[]>() : l;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target, since java.net.URI reads "//Api/..." as an authority.
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            String key = path.toLowerCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (key.startsWith("/uploads/")) {
                byte[] b;
                synchronized (this) {
                    b = uploads.get(path.substring("/uploads/".length()));
                }
                String type = key.endsWith(".png") ? "image/png" : "image/jpeg";
                send(ex, b == null ? 404 : 200, type, b == null ? new byte[0] : b);
            } else if (key.startsWith("/images/")) {
                send(ex, 200, "image/png", png(0x404040 | (path.hashCode() & 0xbfbfbf)));
            } else if (key.equals(versionPath())) {
                send(ex, 200, "text/xml; charset=utf-8", versionXml(host).getBytes(StandardCharsets.UTF_8));
            } else if (key.startsWith("/api/index/detail/id/")) {
                String page = detailPage(key.replaceAll("\\D", ""));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "" : page).getBytes(StandardCharsets.UTF_8));
            } else {
                Function<Req, Object> route = routes.get(key);
                Object out;
                if (route == null) {
                    out = err(404, "接口不存在");
                } else {
                    Req r = new Req();
                    r.host = host == null ? "127.0.0.1" : host;
                    parse(q < 0 ? null : target.substring(q + 1), r);
                    parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
                    synchronized (this) {
                        out = route.apply(r);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String encoded, Req r) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseBody(String type, byte[] body, Req r) throws UnsupportedEncodingException {
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parse(new String(body, StandardCharsets.UTF_8), r);
            return;
        }
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null && filename != null) {
                r.files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Object[]{filename, content});
            } else if (name != null) {
                r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A solid 64x64 PNG of the given RGB colour. */
    static byte[] png(int rgb) throws IOException {
        int w = 64;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static String versionPath() {
        String u = config.Urls.AppUpdate.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        return u.replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
    }

    private String versionXml(String host) {
        JSONObject v = db.getJSONObject("version");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><version>" + v.getIntValue("code")
                + "</version><name>" + v.getString("name") + "</name><url>" + url(host, v.getString("url"))
                + "</url><content>" + v.getString("content") + "</content></update>\n";
    }

    private synchronized String detailPage(String id) {
        for (String list : new String[]{"pages", "articles"}) {
            for (JSONObject a : objs(seed.getJSONArray(list))) {
                if (a.getString("id").equals(id)) {
                    a.put("click", a.getIntValue("click") + 1);
                    return "<html><head><meta charset=\"utf-8\"><title>" + a.getString("title") + "</title></head><body><h3>"
                            + a.getString("title") + "</h3><div>" + a.getString("content") + "</div></body></html>";
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ answer helpers

    private static JSONObject ok(String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("errcode", 1);
        o.put("message", message);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        return (JSONObject) o.clone();
    }

    private static JSONObject err(int code, String message) {
        JSONObject o = new JSONObject();
        o.put("errcode", code);
        o.put("message", message);
        return o;
    }

    private static double number(String s) {
        try {
            Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s == null ? "" : s);
            return m.find() ? Double.parseDouble(m.group()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String date(LocalDate d) {
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    /** Parses "2030-1-5" or "2030-01-05 ..." to a date, or null. */
    private static LocalDate parseDate(String s) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(s == null ? "" : s);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
    }

    private static String url(String host, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : "http://" + host + path;
    }

    private static <T> List<T> page(List<T> l, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE);
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    private boolean codeOk(String mobile, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile));
    }

    private String store(Req r, Object[] file) {
        String name = (++nextId) + "_" + String.valueOf(file[0]).replaceAll("[^A-Za-z0-9._-]", "");
        uploads.put(name, (byte[]) file[1]);
        return url(r.host, "/uploads/" + name);
    }

    private void on(String path, Function<Req, Object> h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** A route for a signed-in user: the token parameter names the user. */
    private void onUser(String path, BiFunction<Req, JSONObject, Object> h) {
        on(path, r -> {
            JSONObject u = tokens.get(r.s("token"));
            return u == null ? err(-1, "用户信息获取失败") : h.apply(r, u);
        });
    }

    private JSONObject loginData(JSONObject u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JSONObject d = new JSONObject();
        d.put("token", token);
        d.put("userid", u.getIntValue("userid"));
        d.put("usertype", u.getIntValue("usertype"));
        d.put("sm", u.getIntValue("sm"));
        d.put("mobile", u.getString("mobile"));
        d.put("nickname", u.getString("nickname"));
        d.put("headpic", url(r.host, u.getString("headpic")));
        return d;
    }

    private JSONObject orderView(JSONObject o, Req r) {
        JSONObject v = new JSONObject();
        for (String k : new String[]{"orderid", "ordersn", "consignee", "mobile", "province", "city", "district", "yysj",
                "goodsname", "danwei", "fwfy", "fwname", "usernote", "totalamount", "orderstatus", "pay", "cat_id", "addtime", "add_price"}) {
            v.put(k, o.get(k));
        }
        v.put("address", o.getString("province") + o.getString("city") + o.getString("district") + o.getString("address"));
        v.put("price", o.getString("totalamount"));
        v.put("checked", o.getIntValue("orderstatus") == 3 ? "0" : "1");
        v.put("pay", String.valueOf(o.getIntValue("pay")));
        String[] states = {o.getIntValue("pay") == 0 ? "待支付" : "待接单", "进行中", "已完成", "已取消"};
        v.put("status", states[o.getIntValue("orderstatus")]);
        JSONArray zyt = new JSONArray();
        for (Object z : o.getJSONArray("zyt")) {
            zyt.add(url(r.host, (String) z));
        }
        v.put("zyt", zyt);
        v.put("wgd", url(r.host, o.getString("wgd")));
        return v;
    }

    /** The order with this id when the user published or took it, else null. */
    private JSONObject myOrder(JSONObject u, int id) {
        JSONObject o = find("orders", "orderid", id);
        int uid = u.getIntValue("userid");
        return o != null && (o.getIntValue("business") == uid || o.getIntValue("worker") == uid) ? o : null;
    }

    private List<JSONObject> hall(JSONObject city) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all("orders")) {
            if (o.getIntValue("pay") == 1 && o.getIntValue("orderstatus") == 0
                    && (city == null || o.getIntValue("cityid") == city.getIntValue("id"))) {
                l.add(o);
            }
        }
        return l;
    }

    private int unread(JSONObject u) {
        int n = 0;
        for (JSONObject m : all("messages")) {
            if (m.getIntValue("userid") == u.getIntValue("userid") && m.getIntValue("status") == 0) {
                n++;
            }
        }
        return n + objs(seed.getJSONArray("sysmsgs")).size() - u.getJSONArray("sysread").size();
    }

    private JSONObject userInfo(JSONObject u, Req r) {
        JSONObject d = new JSONObject();
        for (String k : new String[]{"userid", "mobile", "nickname", "jf", "goodsrank", "jdl", "sm", "sfz_no", "usertype",
                "realname", "province", "city"}) {
            d.put(k, u.get(k));
        }
        d.put("headpic", url(r.host, u.getString("headpic")));
        d.put("usermoney", money(u.getDoubleValue("usermoney")));
        return d;
    }

    /** Pays order or bond id of ordertype from the user's balance, or by an outside payment (no user check). */
    private JSONObject payable(JSONObject u, int id, int ordertype) {
        JSONObject o = find(ordertype == 2 ? "bonds" : "orders", ordertype == 2 ? "id" : "orderid", id);
        int owner = o == null ? -1 : o.getIntValue(ordertype == 2 ? "userid" : "business");
        return o != null && owner == u.getIntValue("userid") ? o : null;
    }

    private void paid(JSONObject o, int ordertype) {
        o.put("pay", 1);
        if (ordertype == 2) {
            find("users", "userid", o.getIntValue("userid")).put("bond", number(o.getString("money")));
        }
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // ---------------- home, sign-in, account
        on("/Api/Index/index.html", r -> {
            JSONObject u = tokens.get(r.s("token"));
            JSONObject d = new JSONObject();
            if (!r.s("token").isEmpty() && u == null) {
                return err(0, "获取用户信息失败").fluentPut("data", d);
            }
            JSONArray banner = new JSONArray();
            for (JSONObject b : objs(seed.getJSONArray("banners"))) {
                banner.add(copy(b).fluentPut("adimg", url(r.host, b.getString("adimg"))).fluentPut("link", url(r.host, b.getString("link"))));
            }
            JSONArray news = new JSONArray();
            for (JSONObject n : objs(seed.getJSONArray("news"))) {
                news.add(copy(n).fluentPut("link", url(r.host, n.getString("link"))));
            }
            JSONArray team = new JSONArray();
            for (JSONObject t : objs(db.getJSONArray("team"))) {
                team.add(copy(t).fluentPut("headpic", url(r.host, t.getString("headpic"))));
            }
            d.put("banner", banner);
            d.put("news", news);
            d.put("userlist", team);
            d.put("qiandao", u != null && LocalDate.now().toString().equals(u.getString("qiandao")) ? 1 : 0);
            d.put("message", u == null ? 0 : unread(u));
            if (u != null) {
                int mine = 0;
                for (JSONObject o : all("orders")) {
                    int who = o.getIntValue(u.getIntValue("usertype") == 2 ? "business" : "worker");
                    if (who == u.getIntValue("userid") && o.getIntValue("orderstatus") < 2) {
                        mine++;
                    }
                }
                JSONObject[] place = resolve(u.getString("province"), u.getString("city"));
                d.put("order", new JSONObject().fluentPut("myorder", mine).fluentPut("qdorder", hall(place[1]).size()));
            }
            return ok("获取成功", d);
        });
        on("/Api/Index/indexa.html", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : page(objs(seed.getJSONArray("articles")), r.i("page"))) {
                JSONObject v = copy(a);
                v.remove("content");
                v.put("thumb", url(r.host, a.getString("thumb")));
                v.put("link", url(r.host, "/api/index/detail/id/" + a.getIntValue("id") + ".html"));
                list.add(v);
            }
            return ok("获取成功", list);
        });
        on("/Api/Index/login.html", r -> {
            if (r.s("mobile").isEmpty() || r.s("password").isEmpty()) {
                return err(0, "账号密码不能为空");
            }
            JSONObject u = find("users", "mobile", r.s("mobile"));
            if (u == null) {
                return err(0, "该手机号未注册");
            }
            if (!u.getString("password").equals(r.s("password"))) {
                return err(0, "密码错误");
            }
            return ok("登录成功", loginData(u, r));
        });
        on("/Api/Index/reg.html", r -> {
            String mobile = r.s("mobile");
            int type = r.i("user_type");
            if (!mobile.matches("1\\d{10}")) {
                return err(0, "手机号有误");
            }
            if (find("users", "mobile", mobile) != null) {
                return err(0, "该手机号已注册");
            }
            if (r.s("name").isEmpty()) {
                return err(0, "请输入姓名");
            }
            if (!codeOk(mobile, r.s("code"))) {
                return err(0, "验证码错误");
            }
            if (r.s("password").length() < 6) {
                return err(0, "密码需六位以上字母或数字");
            }
            if (!r.s("password").equals(r.s("password1"))) {
                return err(0, "两次密码输入不同");
            }
            if (type != 1 && type != 2) {
                return err(0, "请选择用户类型");
            }
            JSONObject province = find("regions", "id", r.i("provinceid"));
            JSONObject city = find("regions", "id", r.i("cityid"));
            if (type == 1 && (province == null || city == null)) {
                return err(0, "请选择地址");
            }
            smsCodes.remove(mobile);
            JSONObject u = JSON.parseObject("{paypwd:'',headpic:'/images/head_default.png',jf:0,jdl:0,usermoney:0,bond:0,sm:0,"
                    + "realname:'',sfz_no:'',alipay:'',alipay_name:'',wxpay:'',skills:{db:0,mm:0,dd:0,ms:0,qz:0}}");
            u.put("userid", ++nextId);
            u.put("mobile", mobile);
            u.put("password", r.s("password"));
            u.put("usertype", type);
            u.put("nickname", r.s("name"));
            u.put("goodsrank", type == 1 ? "100" : "0");
            u.put("province", province == null ? "" : province.getString("name"));
            u.put("city", city == null ? "" : city.getString("name"));
            JSONObject inviter = find("users", "userid", r.s("invite_code"));
            u.put("inviter", inviter == null ? 0 : inviter.getIntValue("userid"));
            u.put("sysread", new JSONArray());
            u.put("addtime", now());
            db.getJSONArray("users").add(u);
            return ok("注册成功", loginData(u, r));
        });
        on("/Api/Index/forget_pwd.html", r -> {
            JSONObject u = find("users", "mobile", r.s("mobile"));
            if (u == null) {
                return err(0, "该手机号未注册");
            }
            if (!codeOk(r.s("mobile"), r.s("code"))) {
                return err(0, "验证码错误");
            }
            if (r.s("password").length() < 6) {
                return err(0, "密码需六位以上字母或数字");
            }
            if (!r.s("password").equals(r.s("password1"))) {
                return err(0, "两次密码输入不同");
            }
            smsCodes.remove(r.s("mobile"));
            u.put("password", r.s("password"));
            return ok("密码重置成功", null);
        });
        on("/Api/Index/send_sms.html", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return err(0, "手机号有误");
            }
            if (r.i("scene") == 1 && find("users", "mobile", mobile) != null) {
                return err(0, "该手机号已注册");
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[AppServer] SMS to " + mobile + " (scene " + r.s("scene") + "): code " + code);
            return ok("验证码已发送", null);
        });
        on("/Api/Index/qiandao.html", r -> {
            JSONObject u = tokens.get(r.s("token"));
            if (u == null) {
                return err(-1, "请先登录");
            }
            String today = LocalDate.now().toString();
            if (today.equals(u.getString("qiandao"))) {
                return err(0, "今天已经签到过了");
            }
            u.put("qiandao", today);
            u.put("jf", u.getIntValue("jf") + seed.getIntValue("qiandao_points"));
            return ok("签到成功，积分+" + seed.getIntValue("qiandao_points"), null);
        });

        // ---------------- regions, goods, demands, order hall
        on("/Api/Demand/get_city.html", r -> {
            List<JSONObject> list;
            if (!r.s("city").isEmpty()) {
                JSONObject c = city(r.s("city"));
                if (c == null) {
                    return err(0, "暂无该城市的地区数据");
                }
                list = children("regions", c.getIntValue("id"));
            } else {
                list = children("regions", r.i("id"));
            }
            return list.isEmpty() ? err(0, "没有下级地区") : ok("获取成功", list);
        });
        on("/Api/Demand/get_category.html", r -> ok("获取成功", seed.getJSONArray("categories")));
        on("/Api/Demand/get_goods.html", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject g : children("goods", r.i("id"))) {
                JSONObject v = copy(g);
                v.remove("fwfy");
                v.put("hasnextlevel", children("goods", g.getIntValue("id")).isEmpty() ? 0 : 1);
                v.put("danwei", g.containsKey("danwei") ? g.getString("danwei") : "");
                v.put("shopprice", g.containsKey("shopprice") ? g.getString("shopprice") : "0");
                list.add(v);
            }
            if (list.isEmpty()) {
                return err(0, "没有下级业务");
            }
            JSONObject parent = seedItem("goods", r.i("id"));
            JSONArray fees = parent == null || parent.getJSONArray("fwfy") == null ? new JSONArray() : parent.getJSONArray("fwfy");
            return ok("获取成功", new JSONObject().fluentPut("goodslist", list).fluentPut("fwfy", fees));
        });
        onUser("/Api/Demand/release_demand.html", (r, u) -> {
            JSONObject goods = seedItem("goods", r.i("goods_id"));
            if (u.getIntValue("usertype") != 2) {
                return err(0, "只有商家可以发布需求");
            }
            String[][] required = {{"consignee", "客户名称未填写"}, {"mobile", "手机号码未填写"}, {"province", "请选择所在地区"},
                    {"address", "请填写详细地址"}, {"yysj", "请选择预约时间"}};
            for (String[] q : required) {
                if (r.s(q[0]).isEmpty()) {
                    return err(0, q[1]);
                }
            }
            if (goods == null || !children("goods", goods.getIntValue("id")).isEmpty() || !goods.containsKey("shopprice")) {
                return err(0, "请选择业务类型");
            }
            if (number(r.s("gzl")) <= 0) {
                return err(0, "请填写工作量");
            }
            JSONObject o = newOrder(u, r.s("consignee"), r.s("mobile"), r.s("province"), r.s("city"), r.s("district"),
                    r.s("address"), r.s("yysj"), goods.getIntValue("id"), r.i("fwid"), number(r.s("gzl")),
                    r.s("usernote"), r.s("add_price"));
            message(u.getIntValue("userid"), "订单消息", "您的需求已发布，订单号" + o.getString("ordersn") + "，请尽快支付。");
            return ok("需求发布成功，订单号" + o.getString("ordersn") + "，请在我的订单中支付" + o.getString("totalamount") + "元",
                    new JSONObject().fluentPut("orderid", o.getIntValue("orderid")).fluentPut("ordersn", o.getString("ordersn"))
                            .fluentPut("totalamount", o.getString("totalamount")));
        });
        on("/Api/Demand/qd_order_list.html", r -> {
            JSONObject c = city(r.s("city"));
            if (c == null) {
                return ok("暂无订单", new JSONArray());
            }
            JSONObject district = find("regions", "id", r.i("district"));
            LocalDate date = parseDate(r.s("date"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : hall(c)) {
                if ((r.i("cat_id") == 0 || o.getIntValue("cat_id") == r.i("cat_id"))
                        && (district == null || district.getString("name").equals(o.getString("district")))
                        && (date == null || date.equals(parseDate(o.getString("yysj"))))) {
                    l.add(o);
                }
            }
            l.sort((a, b) -> Double.compare(number(a.getString("totalamount")), number(b.getString("totalamount"))));
            if (r.i("price") == 1) {
                java.util.Collections.reverse(l);
            }
            JSONArray list = new JSONArray();
            for (JSONObject o : page(l, r.i("page"))) {
                list.add(orderView(o, r).fluentPut("address", o.getString("address")));
            }
            return ok("获取成功", list);
        });
        on("/Api/Demand/qd_order_detail.html", r -> {
            JSONObject o = find("orders", "orderid", r.i("order_id"));
            return o == null ? err(0, "订单不存在") : ok("获取成功", orderView(o, r));
        });
        onUser("/Api/Demand/qd_order.html", (r, u) -> {
            JSONObject o = find("orders", "orderid", r.i("order_id"));
            if (u.getIntValue("usertype") != 1) {
                return err(0, "商家账号不能抢单");
            }
            if (o == null || o.getIntValue("pay") == 0 || o.getIntValue("orderstatus") == 3) {
                return err(0, "订单不存在");
            }
            if (o.getIntValue("orderstatus") != 0 || o.getIntValue("worker") != 0) {
                return err(0, o.getIntValue("worker") == u.getIntValue("userid") ? "您已抢到该订单" : "该订单已被抢");
            }
            o.put("worker", u.getIntValue("userid"));
            o.put("orderstatus", 1);
            message(o.getIntValue("business"), "订单消息", "您的订单" + o.getString("ordersn") + "已被" + u.getString("nickname") + "接单。");
            message(u.getIntValue("userid"), "订单消息", "您已成功抢到订单" + o.getString("ordersn") + "，请按时上门。");
            return ok("抢单成功", null);
        });

        // ---------------- my orders
        onUser("/Api/Order/my_order_list.html", (r, u) -> {
            boolean business = u.getIntValue("usertype") == 2;
            LocalDate date = parseDate(r.s("date"));
            int type = r.i("type");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : all("orders")) {
                int status = o.getIntValue("orderstatus");
                if (o.getIntValue(business ? "business" : "worker") == u.getIntValue("userid") && status != 3
                        && (type == 0 || (type == 3 ? status == 0 && o.getIntValue("pay") == 0 : status == type))
                        && (date == null || date.equals(parseDate(o.getString("yysj"))))) {
                    l.add(0, o);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject o : page(l, r.i("page"))) {
                list.add(orderView(o, r));
            }
            return ok("获取成功", list);
        });
        onUser("/Api/Order/my_order_detail.html", (r, u) -> {
            JSONObject o = myOrder(u, r.i("order_id"));
            return o == null ? err(0, "订单不存在") : ok("获取成功", orderView(o, r));
        });
        onUser("/Api/Order/upload_gd.html", (r, u) -> {
            JSONObject o = myOrder(u, r.i("order_id"));
            if (o == null || o.getIntValue("worker") != u.getIntValue("userid")) {
                return err(0, "订单不存在");
            }
            if (o.getIntValue("orderstatus") != 1) {
                return err(0, "当前订单状态不能提交完工");
            }
            if (r.files("zyt[]").isEmpty()) {
                return err(0, "请选择至少一张作业图");
            }
            if (r.files("wgd").isEmpty()) {
                return err(0, "请选择完工单");
            }
            JSONArray zyt = new JSONArray();
            for (Object[] f : r.files("zyt[]")) {
                zyt.add(store(r, f));
            }
            o.put("zyt", zyt);
            o.put("wgd", store(r, r.files("wgd").get(0)));
            o.put("orderstatus", 2);
            double total = number(o.getString("totalamount"));
            record(u, 1, o.getString("ordersn"), total, Math.round(total * seed.getDoubleValue("commission_rate") * 100) / 100.0);
            u.put("jdl", u.getIntValue("jdl") + 1);
            message(o.getIntValue("business"), "订单消息", "您的订单" + o.getString("ordersn") + "已完工。");
            return ok("提交成功", null);
        });
        onUser("/Api/Order/cui_dan.html", (r, u) -> {
            JSONObject o = myOrder(u, r.i("order_id"));
            if (o == null || o.getIntValue("business") != u.getIntValue("userid")) {
                return err(0, "订单不存在");
            }
            int status = o.getIntValue("orderstatus");
            if (status != 1) {
                return err(0, status == 0 ? "订单暂未被接单" : status == 2 ? "订单已完成" : "订单已取消");
            }
            o.put("cuidan", o.getIntValue("cuidan") + 1);
            message(o.getIntValue("worker"), "订单消息", "商家催促您尽快完成订单" + o.getString("ordersn") + "。");
            return ok("催单成功，已通知师傅", null);
        });
        onUser("/Api/Order/cancellation_order.html", (r, u) -> {
            JSONObject o = myOrder(u, r.i("order_id"));
            if (o == null) {
                return err(0, "订单不存在");
            }
            int status = o.getIntValue("orderstatus");
            if (status >= 2) {
                return err(0, status == 2 ? "订单已完成，不能取消" : "订单已取消");
            }
            if (o.getIntValue("business") != u.getIntValue("userid")) {
                o.put("worker", 0);
                o.put("orderstatus", 0);
                message(o.getIntValue("business"), "订单消息", "师傅取消了订单" + o.getString("ordersn") + "，订单已重新进入抢单大厅。");
                return ok("取消成功", null);
            }
            o.put("orderstatus", 3);
            if (o.getIntValue("pay") == 1) {
                record(u, 1, o.getString("ordersn"), number(o.getString("totalamount")), 0);
            }
            if (o.getIntValue("worker") != 0) {
                message(o.getIntValue("worker"), "订单消息", "商家取消了订单" + o.getString("ordersn") + "。");
            }
            return ok(o.getIntValue("pay") == 1 ? "订单已取消，款项已退回余额" : "订单已取消", null);
        });
        onUser("/Api/Order/complaint.html", (r, u) -> {
            JSONObject o = myOrder(u, r.i("order_id"));
            if (o == null) {
                return err(0, "订单不存在");
            }
            if (r.s("user_note").isEmpty()) {
                return err(0, "请填写投诉内容");
            }
            JSONArray pics = new JSONArray();
            for (Object[] f : r.files("ts[]")) {
                pics.add(store(r, f));
            }
            db.getJSONArray("complaints").add(new JSONObject().fluentPut("id", ++nextId).fluentPut("order_id", o.getIntValue("orderid"))
                    .fluentPut("userid", u.getIntValue("userid")).fluentPut("user_note", r.s("user_note"))
                    .fluentPut("ts", pics).fluentPut("addtime", now()));
            return ok("投诉已提交，我们会尽快处理", null);
        });

        // ---------------- payments
        onUser("/Api/Payment/paymethods.html", (r, u) -> {
            int ordertype = r.i("ordertype") == 2 ? 2 : 1;
            JSONObject o = payable(u, r.i("id"), ordertype);
            if (o == null) {
                return err(0, "订单不存在");
            }
            if (o.getIntValue("pay") == 1) {
                return err(0, "订单已支付");
            }
            String sn = o.getString("ordersn");
            String amount = ordertype == 2 ? o.getString("money") : o.getString("totalamount");
            if (r.i("paytype") == 1) {
                // The real Alipay app-pay string holds out_trade_no, total_amount and subject
                // inside a biz_content JSON field and is signed with the merchant's key. Here
                // those fields sit at the top level, and app_id and sign are fixed values.
                return ok("获取成功", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + sn
                        + "&total_amount=" + amount + "&subject=" + (ordertype == 2 ? "bond" : "order") + "&sign=stub");
            }
            // The real WeChat Pay prepayid comes from its unified-order call, and sign is computed
            // over these fields with the merchant key. Here appid, partnerid and sign are fixed,
            // and prepayid is just "wx" plus the order number.
            JSONObject req = new JSONObject();
            req.put("appid", "wx0000000000000000");
            req.put("partnerid", "1900000109");
            req.put("prepayid", "wx" + sn);
            req.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("package", "Sign=WXPay");
            req.put("sign", "stub");
            return ok("获取成功", req);
        });
        onUser("/Api/Payment/balance_pay.html", (r, u) -> {
            int ordertype = r.i("ordertype") == 2 ? 2 : 1;
            JSONObject o = payable(u, r.i("id"), ordertype);
            if (o == null) {
                return err(0, "订单不存在");
            }
            if (o.getIntValue("pay") == 1) {
                return err(0, "订单已支付");
            }
            if (u.getString("paypwd").isEmpty()) {
                return err(3, "请先设置交易密码");
            }
            if (!u.getString("paypwd").equals(r.s("paypwd"))) {
                return err(0, "交易密码错误");
            }
            double amount = number(ordertype == 2 ? o.getString("money") : o.getString("totalamount"));
            if (u.getDoubleValue("usermoney") < amount) {
                return err(0, "余额不足");
            }
            record(u, 2, o.getString("ordersn"), amount, 0);
            paid(o, ordertype);
            return ok("支付成功", null);
        });
        // Outside payment confirmed (Alipay / WeChat notification): out_trade_no is the order or bond number.
        on("/Api/Payment/notify.html", r -> {
            JSONObject o = find("orders", "ordersn", r.s("out_trade_no"));
            JSONObject b = find("bonds", "ordersn", r.s("out_trade_no"));
            if (o == null && b == null) {
                return err(0, "订单不存在");
            }
            paid(o != null ? o : b, o != null ? 1 : 2);
            return ok("success", null);
        });
        onUser("/Api/Payment/put_forward.html", (r, u) -> {
            if (u.getIntValue("sm") != 2) {
                return err(2, "请先完成实名认证");
            }
            if (u.getString("paypwd").isEmpty()) {
                return err(3, "请先设置交易密码");
            }
            if (r.i("paytype") == 1 && u.getString("alipay").isEmpty()) {
                return err(4, "请先绑定支付宝");
            }
            if (r.i("paytype") != 1 && u.getString("wxpay").isEmpty()) {
                // Not 4: that opens Alipay binding, and the app has no WeChat binding screen.
                return err(0, "请先绑定微信");
            }
            if (!u.getString("paypwd").equals(r.s("paypwd"))) {
                return err(0, "交易密码错误");
            }
            double amount = number(r.s("amount"));
            if (amount <= 0) {
                return err(0, "请输入正确的提现金额");
            }
            if (amount > u.getDoubleValue("usermoney")) {
                return err(0, "余额不足");
            }
            record(u, 2, "TX" + LocalDate.now().toString().replace("-", "") + (++nextId), amount, 0);
            return ok("提现申请已提交", null);
        });

        // ---------------- me: profile, verification, settings
        onUser("/Api/My/info.html", (r, u) -> ok("获取成功", userInfo(u, r)));
        onUser("/Api/My/personal_info.html", (r, u) -> ok("获取成功", userInfo(u, r)));
        onUser("/Api/My/modify_head_pic.html", (r, u) -> {
            if (r.files("photo").isEmpty()) {
                return err(0, "请选择图片");
            }
            u.put("headpic", store(r, r.files("photo").get(0)));
            return ok("头像修改成功", new JSONObject().fluentPut("headpic", u.getString("headpic")));
        });
        onUser("/Api/My/smSubmit.html", (r, u) -> {
            if (u.getIntValue("sm") == 1) {
                return err(0, "实名认证审核中");
            }
            if (u.getIntValue("sm") == 2) {
                return err(0, "已通过实名认证");
            }
            if (r.files("sfz_imga").isEmpty() || r.files("sfz_imgb").isEmpty()) {
                return err(0, "请上传身份证正反面照片");
            }
            if (!codeOk(r.s("mobile"), r.s("code"))) {
                return err(0, "验证码错误");
            }
            if (r.s("name").isEmpty()) {
                return err(0, "姓名未填写");
            }
            if (!r.s("sfz_no").matches("\\d{15}|\\d{17}[\\dXx]")) {
                return err(0, "身份证号格式有误");
            }
            smsCodes.remove(r.s("mobile"));
            u.put("sm", 1);
            u.put("realname", r.s("name"));
            u.put("sfz_no", r.s("sfz_no"));
            u.put("sfz_imga", store(r, r.files("sfz_imga").get(0)));
            u.put("sfz_imgb", store(r, r.files("sfz_imgb").get(0)));
            return ok("提交成功，请等待审核", null);
        });
        onUser("/Api/My/skill.html", (r, u) -> ok("获取成功", copy(u.getJSONObject("skills")).fluentPut("sm", u.getIntValue("sm"))));
        onUser("/Api/My/skillSubmit.html", (r, u) -> {
            String[] keys = {"db", "mm", "dd", "ms", "qz"};
            int cat = r.i("cat_id");
            if (cat < 1 || cat > keys.length) {
                return err(0, "技能不存在");
            }
            if (u.getIntValue("sm") == 0) {
                return err(0, "请先进行实名认证");
            }
            if (u.getIntValue("sm") == 1) {
                return err(0, "实名认证审核中");
            }
            JSONObject skills = u.getJSONObject("skills");
            int state = skills.getIntValue(keys[cat - 1]);
            if (state != 0) {
                return err(0, state == 1 ? "该技能认证审核中" : "该技能已认证");
            }
            skills.put(keys[cat - 1], 1);
            return ok("申请成功", null);
        });
        onUser("/Api/My/set_pay_password.html", (r, u) -> {
            if (!r.s("mobile").equals(u.getString("mobile"))) {
                return err(0, "手机号与账号不符");
            }
            if (!codeOk(r.s("mobile"), r.s("code"))) {
                return err(0, "验证码错误");
            }
            if (!r.s("password").matches("\\d{6}")) {
                return err(0, "交易密码需为6位数字");
            }
            if (!r.s("password").equals(r.s("password1"))) {
                return err(0, "两次密码输入不同");
            }
            smsCodes.remove(r.s("mobile"));
            u.put("paypwd", r.s("password"));
            return ok("交易密码设置成功", null);
        });
        onUser("/Api/My/modify_mobile.html", (r, u) -> {
            String newMobile = r.s("new_mobile");
            if (!r.s("old_mobile").equals(u.getString("mobile"))) {
                return err(0, "原手机号与账号不符");
            }
            if (!codeOk(r.s("old_mobile"), r.s("old_code"))) {
                return err(0, "原手机验证码错误");
            }
            if (!newMobile.matches("1\\d{10}")) {
                return err(0, "新手机号有误");
            }
            if (find("users", "mobile", newMobile) != null) {
                return err(0, "该手机号已注册");
            }
            if (!codeOk(newMobile, r.s("new_code"))) {
                return err(0, "新手机验证码错误");
            }
            smsCodes.remove(r.s("old_mobile"));
            smsCodes.remove(newMobile);
            u.put("mobile", newMobile);
            return ok("手机号修改成功", null);
        });
        onUser("/Api/My/modify_password.html", (r, u) -> {
            if (!r.s("mobile").equals(u.getString("mobile"))) {
                return err(0, "手机号与账号不符");
            }
            if (!codeOk(r.s("mobile"), r.s("code"))) {
                return err(0, "验证码错误");
            }
            if (!r.s("old_password").equals(u.getString("password"))) {
                return err(0, "原密码错误");
            }
            if (r.s("new_password").length() < 6) {
                return err(0, "密码需六位以上字母或数字");
            }
            if (!r.s("new_password").equals(r.s("password"))) {
                return err(0, "两次密码输入不同");
            }
            smsCodes.remove(r.s("mobile"));
            u.put("password", r.s("new_password"));
            return ok("密码修改成功", null);
        });

        // ---------------- wallet, binding, bond, invite, feedback
        onUser("/Api/My/my_wallet.html", (r, u) -> {
            int kind = r.i("type") == 1 ? 1 : 2;
            int month = (int) number(r.s("yue"));
            String ym = LocalDate.now().getYear() + "-" + String.format(Locale.ROOT, "%02d", month == 0 ? LocalDate.now().getMonthValue() : month);
            List<JSONObject> l = new ArrayList<>();
            double sum = 0;
            for (JSONObject rec : all("records")) {
                if (rec.getIntValue("userid") == u.getIntValue("userid") && rec.getIntValue("kind") == kind && ym.equals(rec.getString("ym"))) {
                    l.add(0, rec);
                    sum += number(rec.getString("totalamount")) - number(rec.getString("money"));
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject rec : page(l, r.i("p"))) {
                list.add(copy(rec).fluentPut("type", kind == 1 ? "+" : "-"));
            }
            return ok("获取成功", new JSONObject().fluentPut("usermoney", money(u.getDoubleValue("usermoney")))
                    .fluentPut("price", money(sum)).fluentPut("orderlist", list));
        });
        onUser("/Api/My/account_binding.html", (r, u) -> ok("获取成功", new JSONObject()
                .fluentPut("alipay", u.getString("alipay").isEmpty() ? 0 : 1).fluentPut("wxpay", u.getString("wxpay").isEmpty() ? 0 : 1)
                .fluentPut("alipay_account", u.getString("alipay")).fluentPut("realname", u.getString("alipay_name"))));
        onUser("/Api/My/setalipay.html", (r, u) -> {
            if (r.i("typeid") == 2) {
                if (u.getString("alipay").isEmpty()) {
                    return err(0, "尚未绑定支付宝");
                }
                u.put("alipay", "");
                u.put("alipay_name", "");
                return ok("解绑成功", null);
            }
            if (r.s("alipay").isEmpty() || r.s("realname").isEmpty()) {
                return err(0, "请填入账号和姓名");
            }
            if (u.getIntValue("sm") != 2) {
                return err(2, "请先完成认证");
            }
            if (!u.getString("alipay").isEmpty()) {
                return err(0, "已绑定支付宝，请先解绑");
            }
            u.put("alipay", r.s("alipay"));
            u.put("alipay_name", r.s("realname"));
            return ok("绑定成功", null);
        });
        onUser("/Api/My/bond_page.html", (r, u) -> ok("获取成功", new JSONObject()
                .fluentPut("bond", money(u.getDoubleValue("bond"))).fluentPut("money", seed.getString("bond_money"))));
        onUser("/Api/My/submit_bond.html", (r, u) -> {
            if (u.getDoubleValue("bond") > 0) {
                return err(0, "您已缴纳保证金");
            }
            JSONObject b = new JSONObject();
            b.put("id", ++nextId);
            b.put("ordersn", "BZ" + LocalDate.now().toString().replace("-", "") + b.getIntValue("id"));
            b.put("userid", u.getIntValue("userid"));
            b.put("money", seed.getString("bond_money"));
            b.put("pay", 0);
            b.put("ordertype", 2);
            db.getJSONArray("bonds").add(b);
            return ok("保证金订单已生成", b);
        });
        onUser("/Api/My/refund_bond.html", (r, u) -> {
            double bond = u.getDoubleValue("bond");
            if (bond <= 0) {
                return err(0, "您还未缴纳保证金");
            }
            u.put("bond", 0);
            record(u, 1, "TB" + LocalDate.now().toString().replace("-", "") + (++nextId), bond, 0);
            return ok("保证金已退回余额", null);
        });
        onUser("/Api/My/inviting_worker.html", (r, u) -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : all("users")) {
                if (o.getIntValue("inviter") == u.getIntValue("userid")) {
                    l.add(o);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject o : page(l, r.i("p"))) {
                list.add(new JSONObject().fluentPut("userid", o.getIntValue("userid")).fluentPut("nickname", o.getString("nickname"))
                        .fluentPut("mobile", o.getString("mobile")).fluentPut("headpic", url(r.host, o.getString("headpic")))
                        .fluentPut("date", o.getString("addtime")).fluentPut("price", money(seed.getDoubleValue("invite_reward"))));
            }
            return ok("获取成功", new JSONObject().fluentPut("price", money(l.size() * seed.getDoubleValue("invite_reward")))
                    .fluentPut("count", l.size()).fluentPut("url", seed.getString("invite_url") + "?code=" + u.getIntValue("userid"))
                    .fluentPut("list", list));
        });
        onUser("/Api/My/feedback_page.html", (r, u) -> ok("获取成功", new JSONObject().fluentPut("phone", seed.getString("service_phone")))
                .fluentPut("phone", seed.getString("service_phone")));
        onUser("/Api/My/submit_feedback.html", (r, u) -> {
            if (r.s("content").isEmpty()) {
                return err(0, "请输入反馈内容");
            }
            db.getJSONArray("feedbacks").add(new JSONObject().fluentPut("id", ++nextId).fluentPut("userid", u.getIntValue("userid"))
                    .fluentPut("content", r.s("content")).fluentPut("addtime", now()));
            return ok("感谢您的反馈", null);
        });

        // ---------------- messages (opening a list marks its messages read)
        onUser("/Api/Message/mymessage.html", (r, u) -> {
            JSONObject order = null;
            for (JSONObject m : all("messages")) {
                if (m.getIntValue("userid") == u.getIntValue("userid")) {
                    order = m;
                }
            }
            List<JSONObject> sys = objs(seed.getJSONArray("sysmsgs"));
            JSONObject last = sys.isEmpty() ? null : sys.get(sys.size() - 1);
            JSONObject sysmsg = last == null ? new JSONObject().fluentPut("title", "系统消息").fluentPut("content", "暂无系统消息").fluentPut("date", "").fluentPut("status", 1)
                    : copy(last).fluentPut("status", u.getJSONArray("sysread").contains(last.getIntValue("id")) ? 1 : 0);
            JSONObject ordermsg = order == null ? new JSONObject().fluentPut("title", "订单消息").fluentPut("content", "暂无订单消息").fluentPut("date", "").fluentPut("status", 1)
                    : copy(order);
            return ok("获取成功", new JSONObject().fluentPut("ordermsg", ordermsg).fluentPut("sysmsg", sysmsg));
        });
        onUser("/Api/Message/order_list.html", (r, u) -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : all("messages")) {
                if (m.getIntValue("userid") == u.getIntValue("userid")) {
                    l.add(0, m);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject m : page(l, r.i("p"))) {
                list.add(copy(m));
            }
            for (JSONObject m : l) {
                m.put("status", 1);
            }
            return list.isEmpty() && r.i("p") > 1 ? err(0, "没有更多消息了") : ok("获取成功", list);
        });
        onUser("/Api/Message/sys_list.html", (r, u) -> {
            List<JSONObject> l = objs(seed.getJSONArray("sysmsgs"));
            java.util.Collections.reverse(l);
            JSONArray read = u.getJSONArray("sysread");
            JSONArray list = new JSONArray();
            for (JSONObject m : page(l, r.i("p"))) {
                list.add(copy(m).fluentPut("status", read.contains(m.getIntValue("id")) ? 1 : 0));
            }
            for (JSONObject m : l) {
                if (!read.contains(m.getIntValue("id"))) {
                    read.add(m.getIntValue("id"));
                }
            }
            return list.isEmpty() && r.i("p") > 1 ? err(0, "没有更多消息了") : ok("获取成功", list);
        });

        // ---------------- WeChat OAuth (api.weixin.qq.com answered here)
        on("/sns/oauth2/access_token", r -> {
            // The WeChat OAuth service also checks appid, secret and grant_type and accepts each
            // code only once. This route ignores those parameters and answers any non-empty code.
            // Because openid and unionid come from the code's hash, sending the same code again
            // gives the same ids.
            if (r.s("code").isEmpty()) {
                return new JSONObject().fluentPut("errcode", 40029).fluentPut("errmsg", "invalid code");
            }
            String id = Integer.toHexString(r.s("code").hashCode());
            return new JSONObject().fluentPut("access_token", "ACCESS_" + UUID.randomUUID().toString().replace("-", ""))
                    .fluentPut("expires_in", 7200).fluentPut("refresh_token", "REFRESH_" + id)
                    .fluentPut("openid", "o" + id).fluentPut("scope", "snsapi_userinfo").fluentPut("unionid", "u" + id);
        });
    }
}
