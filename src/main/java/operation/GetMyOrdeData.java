/*
 * Wraps the shop server's order endpoints. Each public method builds a POST request with OkGo,
 * tags it with the stored context and runs it asynchronously. Replies arrive in a StringCallback,
 * where the trimmed body is parsed by JsonTool into a result bean and handed to the caller's
 * OkGoFinishListener. The list, detail, urge and cancel calls pass every parsed bean on, whatever
 * its status. The two upload calls pass it on only when errcode is 1; otherwise they log the
 * server message and show it as a toast. Network failures are only logged, and no listener hears
 * about them.
 */
package operation;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import operation.ResultBean.MyOrderDetail;
import operation.ResultBean.MyOrderList;
import operation.ResultBean.PubResult;

import tool.JsonTool;

public class GetMyOrdeData {

    //上下文 用于停止请求
    private Context mContext;

    /**
     * The context is used as the tag on every request, so pending calls can be cancelled by that
     * tag through OkGo. The two upload calls also use it as the host for their toasts.
     */
    public GetMyOrdeData(Context context) {
        mContext = context;

    }

    /**
     * 我的订单列表
     *
     * @param token       登陆标示
     * @param type        订单类型
     * @param page        当前页数
     **/
    public void getMyOrderList(final String token, String date, final int page, final String type, final OkGoFinishListener listener) {

        // Each call fetches one page. The caller sets page itself and gets one MyOrderList per
        // call; date and type are posted exactly as given.
        OkGo.<String>post("https://www.shop.example/Api/Order/my_order_list.html")
                .tag(mContext)
                .params("token", token)
                .params("date", date)
                .params("page", page)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is trimmed so that whitespace around the JSON never reaches the
                        // parser.
                        String strResult = response.body().toString().trim();
                        MyOrderList mbean = JsonTool.parseObject(strResult, MyOrderList.class);
                        // The bean is passed on without checking errcode, so the listener has to
                        // inspect the status itself. A null listener simply discards the result.
                        if (listener != null) {
                            listener.onSuccess(mbean);
                        }
                    }

                    // On failure only the message is logged. The listener is not called, so a
                    // caller waiting on it gets no callback at all.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 我的订单列表 详情
     *
     * @param token    登陆标示
     * @param order_id 当前订单号
     **/
    public void getMyOrderDetail(final String token, final int order_id, final OkGoFinishListener listener) {

        // Same flow as the list request, but it sends only the token and the order id.
        OkGo.<String>post("https://www.shop.example/Api/Order/my_order_detail.html")
                .tag(mContext)
                .params("token", token)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strResult = response.body().toString().trim();
                        // The reply is parsed into MyOrderDetail and forwarded whatever its
                        // errcode, as the list request does.
                        MyOrderDetail mbean = JsonTool.parseObject(strResult, MyOrderDetail.class);
                        if (listener != null) {
                            listener.onSuccess(mbean);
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
     * 上传竣工单
     *
     * @param token    登陆标示
     * @param order_id 当前订单号
     **/
    public void Upload_Gd(final String token, final int order_id, List<LocalMedia> zyt, String wgd, final OkGoFinishListener listener) {

        // Builds a multipart body. The compressed copy of each picked image goes under the array
        // key zyt[], and wgd is a single file path.
        HttpParams mParams = new HttpParams();
        List<File> mListFile = new ArrayList<>();
        // Example: three picked images give three File entries, sent as zyt[] in list order. Each
        // entry's compress path must point to an existing file.
        for (int i = 0; i < zyt.size(); i++) {
            File mFile = new File(zyt.get(i).getCompressPath());
            mListFile.add(mFile);
        }
        mParams.putFileParams("zyt[]", mListFile);
        // wgd is wrapped in a File so it is sent as a file part rather than as text.
        mParams.put("wgd", new File(wgd));
        mParams.put("token", token);
        mParams.put("order_id", order_id);


        // The prepared HttpParams replace the per-field params calls that the plain requests use.
        OkGo.<String>post("https://www.shop.example/Api/Order/upload_gd.html")
                .tag(mContext)
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strResult = response.body().toString().trim();
                        PubResult mBean = JsonTool.parseObject(strResult, PubResult.class);
                        // Only errcode 1 counts as success. Any other code logs the server
                        // message, shows it as a toast through mContext and skips the listener.
                        if (mBean.getErrcode() == 1) {
                            if (listener != null) {
                                listener.onSuccess(mBean);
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
     * 催单
     *
     * @param token    登陆标示
     * @param order_id 当前订单号
     **/
    public void getCui_Dan(final String token, final int order_id, final OkGoFinishListener listener) {

        // Same flow as the detail call, except the reply is parsed into PubResult. It is forwarded
        // without an errcode check.
        OkGo.<String>post("https://www.shop.example/Api/Order/cui_dan.html")
                .tag(mContext)
                .params("token", token)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strResult = response.body().toString().trim();
                        PubResult mbean = JsonTool.parseObject(strResult, PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(mbean);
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
     * 取消订单
     *
     * @param token    登陆标示
     * @param order_id 当前订单号
     **/
    public void getCancellation_Order(final String token, final int order_id, final OkGoFinishListener listener) {

        // Same shape as the urge call. The PubResult reaches the listener whatever its errcode, so
        // the caller decides whether the cancellation succeeded.
        OkGo.<String>post("https://www.shop.example/Api/Order/cancellation_order.html")
                .tag(mContext)
                .params("token", token)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strResult = response.body().toString().trim();
                        PubResult mbean = JsonTool.parseObject(strResult, PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(mbean);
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
     * 投诉工单
     *
     * @param token     登陆标示
     * @param user_note 说明文字
     * @param ts        投诉图
     * @param order_id  当前订单号
     **/
    public void UpComplaint(final String token, final int order_id, List<LocalMedia> ts, String user_note, final OkGoFinishListener listener) {

        // Here a null image list is allowed. It sends an empty ts[] array along with the note, the
        // token and the order id.
        HttpParams mParams = new HttpParams();
        List<File> mListFile = new ArrayList<>();
        if (ts != null) {
            for (int i = 0; i < ts.size(); i++) {
                File mFile = new File(ts.get(i).getCompressPath());
                mListFile.add(mFile);
            }
        }

        mParams.putFileParams("ts[]", mListFile);
        mParams.put("user_note", user_note);
        mParams.put("token", token);
        mParams.put("order_id", order_id);


        OkGo.<String>post("https://www.shop.example/Api/Order/complaint.html")
                .tag(mContext)
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strResult = response.body().toString().trim();
                        PubResult mBean = JsonTool.parseObject(strResult, PubResult.class);
                        // Same rule as the completion upload: errcode 1 reaches the listener, and
                        // any other code is logged and shown as a toast.
                        if (mBean.getErrcode() == 1) {
                            if (listener != null) {
                                listener.onSuccess(mBean);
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


}
