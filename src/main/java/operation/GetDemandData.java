/*
 * Sends the demand-side HTTP requests: area lookup, business categories and types, publishing a
 * demand, the grab-order hall list, grabbing an order and order details. Each method puts its
 * arguments into HttpParams and posts to a fixed Urls address with the context as the tag. It then
 * trims the body and parses it with JsonTool into a result bean. Every method except GetCity(int)
 * logs a non-1 errcode but still passes the bean to the listener, leaving the caller to check
 * errcode. Transport failures are only logged, and the listener is not called.
 */
package operation;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import config.Urls;

import es.dmoral.toasty.Toasty;

import operation.ResultBean.Category;
import operation.ResultBean.City;
import operation.ResultBean.GetGoods;
import operation.ResultBean.OrderDetail;
import operation.ResultBean.OrderList;
import operation.ResultBean.PubResult;
import operation.ResultBean.RleaseBean;

import tool.JsonTool;

/**
 * 需求（发布、抢单） 数据处理
 */
public class GetDemandData {
    /**
     * Used as the request tag and as the toast context. Tagging lets OkGo cancel all requests of
     * one screen by that tag.
     */
    private Context mContext;

    public GetDemandData(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * <按城市名获取下属区域>
     *
     * @param city 城市名，如 "省 市"
     */
    public void GetCity(String city, final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        mParams.put("city", city);// 城市名
        OkGo.<String>post(Urls.Get_city).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is already a String, so toString only returns it. trim drops
                // surrounding whitespace before parsing.
                String body = response.body().toString().trim();
                City mBean = JsonTool.parseObject(body, City.class);
                // Unlike GetCity(int), this overload passes the bean on even when errcode is not
                // 1, so the caller also receives error responses.
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <按上级id获取地区列表，0为省级>
     */
    public void GetCity(int id, final OkGoFinishListener listner) {
        // Uses the same endpoint as the name-based overload, but is keyed by parent id, and only
        // successful results reach the listener.
        HttpParams mParams = new HttpParams();
        mParams.put("id", id);// 上级地区id
        OkGo.<String>post(Urls.Get_city).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                City mBean = JsonTool.parseObject(body, City.class);
                // errcode 1 goes to the listener. Any other value is logged and shown to the user
                // as a toast with the server message, and the listener is not called in that case.
                if (mBean.getErrcode() == 1) {
                    if (listner != null) {
                        listner.onSuccess(mBean);
                    }
                } else {
                    Logger.d(mBean.getMessage());
                    Toasty.normal(mContext, mBean.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <业务分类>
     */
    public void GetCategory(final OkGoFinishListener listner) {
        // No parameters are sent, and the bean is delivered whatever its errcode.
        OkGo.<String>post(Urls.Get_category).tag(mContext).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                Category mBean = JsonTool.parseObject(body, Category.class);
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <按上级id获取业务类型，0为顶级；带该级的服务费用>
     */
    public void GetGoods(int id, final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        // Each call fetches one level. Going deeper means calling again with the id of a returned
        // entry.
        mParams.put("id", id);// 上级业务id
        OkGo.<String>post(Urls.Get_goods).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                GetGoods mBean = JsonTool.parseObject(body, GetGoods.class);
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <发布需求>
     */
    public void GetrRlease_demandt(String token, String consignee, String mobile, String province, String city, String district,
                                   String address, String yysj, int goods_id, int fwid, double gzl, String usernote, String add_price,
                                   final OkGoFinishListener listner) {
        // The thirteen values are sent as form fields exactly as passed; no value is checked here.
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        mParams.put("consignee", consignee);// 客户名称
        mParams.put("mobile", mobile);// 客户手机号
        mParams.put("province", province);// 省
        mParams.put("city", city);// 市
        mParams.put("district", district);// 区
        mParams.put("address", address);// 详细地址
        mParams.put("yysj", yysj);// 预约时间
        mParams.put("goods_id", goods_id);// 业务类型id
        mParams.put("fwid", fwid);// 服务费用id
        // gzl is sent as text made by String.valueOf, so 2.5 goes as "2.5" and a whole 3 goes as
        // "3.0", not "3".
        mParams.put("gzl", String.valueOf(gzl));// 工作量
        mParams.put("usernote", usernote);// 备注
        // add_price is sent as the caller's string, unlike gzl, which is converted here.
        mParams.put("add_price", add_price);// 加价
        OkGo.<String>post(Urls.Release_demand).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                RleaseBean mBean = JsonTool.parseObject(body, RleaseBean.class);
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <抢单大厅列表>
     *
     * @param cat_id   分类id，0不限
     * @param district 区域id，0不限
     * @param price    价格排序，0从低到高，1从高到低
     */
    public void GetQd_order_list(String token, String city, int cat_id, int district, int page, String date, int price,
                                 final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        mParams.put("city", city);// 城市名
        mParams.put("cat_id", cat_id);// 分类id
        mParams.put("district", district);// 区域id
        // page is sent as given; the paging position is kept by the caller, not by this class.
        mParams.put("page", page);// 页数
        mParams.put("date", date);// 预约日期
        mParams.put("price", price);// 价格排序
        OkGo.<String>post(Urls.Qd_order_list).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                OrderList mBean = JsonTool.parseObject(body, OrderList.class);
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <抢单>
     */
    public void GetQd_order(String token, int order_id, final OkGoFinishListener listner) {
        // The PubResult reaches the listener whether the grab succeeded or not, so the caller must
        // read errcode to tell which.
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        mParams.put("order_id", order_id);// 订单id
        OkGo.<String>post(Urls.Qd_order).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <抢单详情>
     */
    public void GetQd_order_detail(int order_id, final OkGoFinishListener listner) {
        // Sends only the order id, with no token.
        HttpParams mParams = new HttpParams();
        mParams.put("order_id", order_id);// 订单id
        OkGo.<String>post(Urls.Qd_order_detail).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                OrderDetail mBean = JsonTool.parseObject(body, OrderDetail.class);
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                }
                if (listner != null) {
                    listner.onSuccess(mBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }
}
