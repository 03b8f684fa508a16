/*
 * Fetches a version file over HTTP with OkGo, parses it with an XML pull parser into an
 * UpdateInfo, and compares its version with the installed versionCode. A newer version opens a
 * dialog whose confirm button hands the download URL to a browser through ACTION_VIEW; otherwise a
 * toast appears only when isShowNewest is set. checkUpdate is the entry point: parse,
 * getVersionCode and showUpdateDialog run from its callbacks, and every toast and dialog uses the
 * Context given to the constructor.
 */
package tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Xml;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 检查更新：读取服务器上的版本文件，与当前版本号比较，有新版本时提示下载（浏览器打开下载地址）。
 * 版本文件格式：
 * <pre>
 * &lt;update&gt;
 *     &lt;version&gt;2&lt;/version&gt;            版本号（versionCode）
 *     &lt;name&gt;1.1&lt;/name&gt;                 版本名（versionName）
 *     &lt;url&gt;http://.../app.apk&lt;/url&gt;    下载地址
 *     &lt;content&gt;更新内容&lt;/content&gt;
 * &lt;/update&gt;
 * </pre>
 */
public class AppUpdateManager {

    private Context mContext;
    private String mUrl;
    /**
     * 已是最新版本时是否提示
     */
    private boolean isShowNewest;

    public AppUpdateManager(Context mContext, String mUrl, boolean isShowNewest) {
        this.mContext = mContext;
        this.mUrl = mUrl;
        this.isShowNewest = isShowNewest;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Tagging with the Context lets the request be cancelled through OkGo by that same tag.
        OkGo.<String>get(mUrl).tag(mContext).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UpdateInfo info = parse(response.body());
                // A null from parse covers a null body, bad XML, a non-numeric version and a
                // missing url; all are reported alike, and silently unless isShowNewest.
                if (info == null) {
                    if (isShowNewest) {
                        Toasty.error(mContext, "检查更新失败").show();
                    }
                    return;
                }
                // Strictly greater: server version 3 over installed 2 opens the dialog, while
                // equal or lower counts as up to date. Because getVersionCode falls back to 0, any
                // positive server version prompts when the package lookup fails.
                if (info.version > getVersionCode()) {
                    showUpdateDialog(info);
                } else if (isShowNewest) {
                    Toasty.normal(mContext, "已是最新版本").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("checkUpdate onError>>>" + response.message());
                if (isShowNewest) {
                    Toasty.error(mContext, "检查更新失败").show();
                }
            }
        });
    }

    private void showUpdateDialog(final UpdateInfo info) {
        // A dialog cannot attach to the window of an Activity that is finishing, so the prompt is
        // dropped then.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // Missing content shows an empty message, and a missing name leaves the title without the
        // space and name.
        String message = info.content == null ? "" : info.content;
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本" + (info.name == null ? "" : " " + info.name))
                .setMessage(message)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
                            // Starting an activity from a non-Activity Context needs
                            // FLAG_ACTIVITY_NEW_TASK, otherwise the system throws.
                            if (!(mContext instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toasty.warning(mContext, "没有可以打开下载地址的浏览器").show();
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private int getVersionCode() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 解析版本文件，格式不对时返回 null
     */
    private UpdateInfo parse(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            // XML allows no blank space before its declaration, so the body is trimmed before
            // parsing.
            parser.setInput(new StringReader(xml.trim()));
            UpdateInfo info = new UpdateInfo();
            boolean hasVersion = false;
            int eventType = parser.getEventType();
            // Walks every event to the end of the document; the root and any unknown tags are
            // ignored, and a repeated known tag keeps its last value.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("version".equals(tag)) {
                        // nextText reads the element text and leaves the parser on its end tag, so
                        // the next() below moves past it; a non-numeric version throws and ends in
                        // the catch as null.
                        info.version = Integer.parseInt(parser.nextText().trim());
                        hasVersion = true;
                    } else if ("name".equals(tag)) {
                        info.name = parser.nextText().trim();
                    } else if ("url".equals(tag)) {
                        info.url = parser.nextText().trim();
                    } else if ("content".equals(tag)) {
                        info.content = parser.nextText().trim();
                    }
                }
                eventType = parser.next();
            }
            // A file is usable only with a version and a non-empty url; name and content may stay
            // null.
            if (!hasVersion || info.url == null || info.url.length() == 0) {
                return null;
            }
            return info;
        } catch (Exception e) {
            Logger.e("checkUpdate parse>>>" + e.getMessage());
            return null;
        }
    }

    /**
     * Filled by parse; version stays 0 unless a version tag was read.
     */
    private static class UpdateInfo {
        int version;
        String name;
        String url;
        String content;
    }
}
