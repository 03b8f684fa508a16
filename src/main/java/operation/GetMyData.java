/*
 * Sends the account screens' requests to the server and hands each parsed reply back to the
 * caller. Each public method builds form parameters, always including a session token, and posts
 * them with OkGo to one fixed endpoint. The reply text is trimmed, parsed by JsonTool into a
 * result bean, and passed to the caller's OkGoFinishListener. The only shared state is the Context
 * given at construction, which is both the request tag and the context for error toasts. Some
 * methods pass the bean on only when errcode is 1 and otherwise toast the server message, while
 * others pass every parsed bean and leave errcode to the caller. Transport failures reach only
 * onError, which logs and never calls the listener.
 */
package operation;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;

import operation.ParameterBean.MySmSubmitBean;
import operation.ResultBean.AccountBindBean;
import operation.ResultBean.AlipayBean;
import operation.ResultBean.BondPageBean;
import operation.ResultBean.FeedbackPageBean;
import operation.ResultBean.GetMyPersonalInfoBean;
import operation.ResultBean.GetMySkillBean;
import operation.ResultBean.GetUserInfoBean;
import operation.ResultBean.InvitingWorker;
import operation.ResultBean.MyMessageBean;
import operation.ResultBean.MyWalletBean;
import operation.ResultBean.OrderListBean;
import operation.ResultBean.PayWexinDao;
import operation.ResultBean.PubResult;
import operation.ResultBean.SubmitBondBean;
import operation.ResultBean.SysListBean;

import tool.JsonTool;

/**
 * 我的 数据处理
 */

public class GetMyData {
    /**
     * Every request below is tagged with this context, so OkGo can cancel them together by that
     * tag. It is also the context that every Toasty message is shown with.
     */
    private Context mContext;

    /**
     * Only stores the context; no request is sent until one of the methods below is called.
     */
    public GetMyData(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 我的》我的资料接口
     */
    public void GetUserInfo(final OkGoFinishListener listner, String token) {

        // Only the token is posted. The listener is called only when the server answers errcode 1.
        // Any other code logs and toasts the server message, and the caller hears nothing.
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);
        // The call returns at once; the StringCallback below runs later, when the request
        // finishes.
        OkGo.<String>post("https://www.service.example/Api/My/info.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // For a StringCallback the body is already a String, so toString returns it
                // unchanged. Trimming strips surrounding whitespace or newlines before the text
                // reaches the JSON parser.
                String body = response.body().toString().trim();
                GetUserInfoBean mBean = JsonTool.parseObject(body, GetUserInfoBean.class);
                // Throughout this class errcode 1 means success. For example, a reply with errcode
                // 0 or -2 takes the else branch here, and its message text becomes the toast.
                if (mBean.getErrcode() == 1) {
                    if (listner != null) {
                        listner.onSuccess(mBean);
                    }
                } else {
                    // The refusal is logged and shown, but the listener is not called, so a caller
                    // waiting to hide a progress view gets no signal on this path.
                    Logger.d(mBean.getMessage());
                    Toasty.normal(mContext, mBean.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError keeps StringCallback's default error handling. After that only the
                // message is logged, so the listener never learns that the request failed.
                super.onError(response);
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    /**
     * <获取我的技能>
     */

    public void GetMySkill(final OkGoFinishListener listner,String token) {
        // Works the same way as GetUserInfo, except that success yields a GetMySkillBean. A
        // refusal is toasted and not passed to the listener.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);
        OkGo.<String>post("https://www.service.example/Api/My/skill.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                GetMySkillBean mBean = JsonTool.parseObject(body, GetMySkillBean.class);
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
     * <添加技能接口>
     */

    public void MySkillSubmit(final OkGoFinishListener listner ,String token ,int cat_id) {
        // cat_id goes out as a number alongside the token. Unlike the fetch methods, this one
        // reports to the listener on refusal as well as on success.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);
        mParams.put("cat_id", cat_id);
        OkGo.<String>post("https://www.service.example/Api/My/skillSubmit.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                // A refusal is logged and toasted first. Execution then falls through to the
                // listener call below, so the caller gets the PubResult in both cases and must
                // read errcode itself to tell them apart.
                if (mBean.getErrcode() != 1) {
                    Logger.d(mBean.getMessage());
                    Toasty.normal(mContext, mBean.getMessage()).show();
                }
                // The screen hears of a refusal too, so it can close its dialog.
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
     * <个人实名认证接口>
     */

    public void MySmSubmit(final OkGoFinishListener listner, MySmSubmitBean Bean) {

        // 上传参数
        final HttpParams params = new HttpParams();
        // The five text fields are always sent, even when the bean's getters return empty values;
        // this code does no checking of its own.
        params.put("token", Bean.getToken());// 用户token
        params.put("mobile", Bean.getMobile());// 手机号
        params.put("code", Bean.getCode());// 短信验证码
        params.put("name", Bean.getName());// 真实姓名
        params.put("sfz_no", Bean.getSfz_no());// 身份证号

        // 身份证正面照片
        if (Bean.getSfz_imga() != null){
            // Each photo is added only when the bean holds one. A submission missing either side
            // then carries only the text fields and whichever image is present.
            params.put("sfz_imga", Bean.getSfz_imga());
        }

        // 反面照片
        if (Bean.getSfz_imgb() != null){
            params.put("sfz_imgb", Bean.getSfz_imgb());
        }
        // The endpoint is the same whether or not images are attached; only the parameter set
        // changes.
        OkGo.<String>post("https://www.service.example/Api/My/smSubmit.html").tag(mContext).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                // There is no errcode check and no toast on this path. The listener receives every
                // parsed PubResult, success or refusal, and must show any server message itself.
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
     * <获取我的钱包/余额明细>
     */

    public void GetMyWallet(String token , int type, String yue,int p ,final OkGoFinishListener listner) {
        // type selects the kind of record, yue echoes the balance back as text, and p is the page
        // number. The values are sent exactly as passed.
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        mParams.put("type", type);// 类型
        mParams.put("yue", yue);// 账号余额
        mParams.put("p", p);// 页数
        OkGo.<String>post("https://www.service.example/Api/My/my_wallet.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                // The bean goes to the listener whatever its errcode, so paging code in the caller
                // has to handle refusals and empty pages itself.
                MyWalletBean mBean = JsonTool.parseObject(body, MyWalletBean.class);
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
     * <设置支付密码/修改支付密码>
     */

    public void GetSetPayPassword(final OkGoFinishListener listner,String token ,String mobile,String code,String password,String password1) {
        // Both password fields are sent as typed. This method does not compare them, so a mismatch
        // is found only when the server refuses.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);
        mParams.put("mobile", mobile);// 手机号
        mParams.put("code", code);// 短信验证码
        mParams.put("password", password);// 新的支付密码
        mParams.put("password1", password1);// 重复的支付密码

        OkGo.<String>post("https://www.service.example/Api/My/set_pay_password.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                // A refusal, such as a wrong SMS code, is toasted here and the listener stays
                // silent. The listener therefore fires only for a password that was actually set.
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
     * <修改登录密码>
     */

    public void MyModifyPassword(final OkGoFinishListener listner,String token, String mobile, String code, String old_password, String new_password, String password) {
        // The signature takes old_password, new_password, password in that order, while the puts
        // use a different order. HttpParams is keyed by name, so the put order does not affect
        // what the server receives.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        mParams.put("mobile", mobile);// 手机号
        mParams.put("code", code);// 短信验证码
        mParams.put("password", password);// 密码
        mParams.put("old_password", old_password);// 原密码
        mParams.put("new_password", new_password);// 新密码

        OkGo.<String>post("https://www.service.example/Api/My/modify_password.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                // Success goes to the listener only; a refusal toasts the server message instead.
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
     * <修改手机号码>
     */

    public void MyModifyMobile(final OkGoFinishListener listner,String token, String old_mobile, String old_code, String new_mobile, String new_code) {
        // Two number-and-code pairs are sent: the old number with its code and the new number with
        // its code. This method checks neither pair before posting.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        mParams.put("old_mobile", old_mobile);// 原手机号
        mParams.put("old_code", old_code);// 原手机获取的短信验证码
        mParams.put("new_mobile", new_mobile);// 新手机号
        mParams.put("new_code", new_code);// 新手机获取的短信验证码

        OkGo.<String>post("https://www.service.example/Api/My/modify_mobile.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                // The caller is notified only when errcode is 1. For any other errcode the user
                // sees the toast and the caller receives nothing.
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
     * <我的》个人信息接口>
     */

    public void GetMyPersonalInfo(final OkGoFinishListener listner ,String token) {
        // Like GetUserInfo but against a different endpoint and bean. The token is the only
        // parameter.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        OkGo.<String>post("https://www.service.example/Api/My/personal_info.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                // Parsed into GetMyPersonalInfoBean; the listener receives it only when errcode is
                // 1.
                GetMyPersonalInfoBean mBean = JsonTool.parseObject(body, GetMyPersonalInfoBean.class);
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
     * <修改头像>
     */

    public void MyModifyHeadPic(final OkGoFinishListener listner, String token, File photo) {
        // The token is always present; the photo is optional.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        if (photo!=null){
            // Adding a File makes OkGo send it as a file part of a multipart upload. When photo is
            // null, the request carries only the token.
            mParams.put("photo",photo);// 图片
        }
        OkGo.<String>post("https://www.service.example/Api/My/modify_head_pic.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                PubResult mBean = JsonTool.parseObject(body, PubResult.class);
                // Same success and refusal split as the other errcode-checked methods.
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
     * <我的消息>
     */

    public void GetMymessage(final OkGoFinishListener listner ,String token) {
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        // This endpoint lives under the Message path rather than the My path used by most methods
        // here.
        OkGo.<String>post("https://www.service.example/Api/Message/mymessage.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                // The try covers parsing, the errcode branch and the listener call. Any exception
                // thrown there, including one thrown inside the caller's onSuccess, is caught and
                // dropped, so that case ends with no toast and no callback.
                try{
                    MyMessageBean mBean = JsonTool.parseObject(body, MyMessageBean.class);
                    if (mBean.getErrcode() == 1) {
                        if (listner != null) {
                            listner.onSuccess(mBean);
                        }
                    } else {

                        Logger.d(mBean.getMessage());
                        Toasty.normal(mContext, mBean.getMessage()).show();
                    }
                }catch (Exception e){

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
     * <系统消息列表>
     */

    public void GetSyslist(final OkGoFinishListener listner ,String token,int p) {

        // Posts the token and page number p. p is also read inside the callback, which Java allows
        // only because p is never reassigned in this method.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);
        mParams.put("p", p);// 页码
        OkGo.<String>post("https://www.service.example/Api/Message/sys_list.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                // Only fastjson's JSONException is caught here. Any other exception from parsing
                // or from the listener propagates out of onSuccess.
                try{
                    SysListBean mBean = JsonTool.parseObject(body, SysListBean.class);
                    if (mBean.getErrcode() == 1) {
                        if (listner != null) {
                            listner.onSuccess(mBean);
                        }
                    } else {

                        Logger.d(mBean.getMessage());
                      // The refusal toast is shown only for pages after the first. With p = 1 a
                      // refusal is only logged, while with p = 2 the same refusal is logged and
                      // toasted; in neither case is the listener called.
                      if (p>1){
                          Toasty.normal(mContext, mBean.getMessage()).show();
                      }

                    }
                }catch (JSONException e){

                    // 无法解析时按登录过期处理
                    SysListBean mBean = new SysListBean();
                    // When the body cannot be parsed, a bean is built locally with errcode -2 and
                    // a "user information expired, please log in again" message. It is sent
                    // through the normal listener, so the caller sees the same shape as a server
                    // reply. Because -2 is not 1, the caller's errcode check can tell it apart
                    // from success.
                    mBean.setErrcode(-2);
                    mBean.setMessage("用户信息过期请重新登陆");
                    if (listner != null) {
                        listner.onSuccess(mBean);
                    }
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
     * <订单消息列表>
     */
    public void GetOrderList(final OkGoFinishListener listner ,String token, int p) {


        // Mirrors GetSyslist step for step against the order-message endpoint. It has the same
        // page-number parameter, the same p > 1 toast rule and the same JSONException fallback.
        final HttpParams mParams = new HttpParams();
        mParams.put("token", token);
        mParams.put("p", p);// 页码
        OkGo.<String>post("https://www.service.example/Api/Message/order_list.html").tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                try{
                    OrderListBean mBean = JsonTool.parseObject(body, OrderListBean.class);
                    if (mBean.getErrcode() == 1) {
                        if (listner != null) {
                            listner.onSuccess(mBean);
                        }
                    } else {

                        Logger.d(mBean.getMessage());
                        // As in GetSyslist, a refusal for page 1 is logged but not toasted; pages
                        // 2 and later also toast.
                        if (p>1){
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }

                    }
                }catch (JSONException e){

                    // 无法解析时按登录过期处理
                    OrderListBean mBean = new OrderListBean();
                    // A non-JSON body is reported as an expired session: errcode -2 with the fixed
                    // message, delivered through the listener.
                    mBean.setErrcode(-2);
                    mBean.setMessage("用户信息过期请重新登陆");
                    if (listner != null) {
                        listner.onSuccess(mBean);
                    }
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
     * The parameters go straight onto the request builder instead of into an HttpParams; the form
     * sent is the same. This method takes the listener last, unlike the earlier ones, so argument
     * order differs between methods here.
     */
    public void GetInviting_Worker(String token, int p, final OkGoFinishListener listner) {

        OkGo.<String>post("https://www.service.example/Api/My/inviting_worker.html").tag(mContext)
                .params("token",token)
                .params("p",p)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body().toString().trim();
                        // No errcode check: every parsed InvitingWorker is passed on and nothing
                        // is toasted.
                        InvitingWorker mBean = JsonTool.parseObject(body, InvitingWorker.class);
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
     * <选择账号绑定/修改提现绑定账号>
     */
    public void BindSetalipay(String token, String alipay, String realname, int typeid, final OkGoFinishListener listner) {

        // Sends the account string, real name and typeid. Neither the account text nor the name is
        // checked here before posting.
        OkGo.<String>post("https://www.service.example/Api/My/setalipay.html").tag(mContext)
                .params("token",token)  // 用户token
                .params("alipay",alipay)  // 账号
                .params("realname",realname)// 真实姓名
                .params("typeid",typeid)// 类型
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body().toString().trim();
                        // The listener receives every PubResult, so the caller must read errcode
                        // to know whether the binding was saved.
                        PubResult mBean = JsonTool.parseObject(body, PubResult.class);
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
     * <支付>
     */
    public void Payment(String token, String pwd, int id , int paytype, int ordertype, final OkGoFinishListener listner) {

        // id and ordertype identify what is being paid for. paytype decides both what the server
        // is asked for and how the reply is parsed below.
        OkGo.<String>post("https://www.service.example/Api/Payment/paymethods.html").tag(mContext)
                .params("token", token)// 用户token
                .params("pwd", pwd)// 支付密码
                .params("id", id)
                .params("paytype", paytype)// 1支付宝;其他微信
                .params("ordertype", ordertype)// 订单类型
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // The bean class is chosen from the paytype the caller passed, not from
                        // the reply. paytype 1 yields an AlipayBean, while paytype 2 or any other
                        // value yields a PayWexinDao. The listener therefore gets one of two
                        // unrelated types and has to branch on paytype the same way. Reading
                        // paytype here requires that it is never reassigned in Payment.
                        if (paytype == 1) {
                            AlipayBean mBean = JsonTool.parseObject(body, AlipayBean.class);
                            if (listner != null) {
                                listner.onSuccess(mBean);
                            }

                        }else {
                            // Any paytype other than 1 lands here, including values with no
                            // matching server meaning.
                            PayWexinDao mBean = JsonTool.parseObject(body, PayWexinDao.class);
                            if (listner != null) {
                                listner.onSuccess(mBean);
                            }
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
     * <余额支付>
     */
    public void PaymentYue( String token, int id, int ordertype,String paypwd , final OkGoFinishListener listner) {

        // Balance payment sends the password under the name paypwd, whereas Payment sends it under
        // pwd, so the two calls are not interchangeable.
        OkGo.<String>post("https://www.service.example/Api/Payment/balance_pay.html").tag(mContext)
                .params("token", token)// 用户token
                .params("id", id)
                .params("ordertype", ordertype)// 订单类型
                .params("paypwd", paypwd)// 账号余额支付密码
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // The PubResult is passed on without an errcode check, so a wrong password
                        // reaches the caller as a normal callback.
                        PubResult mBean = JsonTool.parseObject(body, PubResult.class);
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
     * <账号绑定>
     */
    public void AccountBind(String token, final OkGoFinishListener listner) {

        // Posts only the token and returns the binding details as an AccountBindBean.
        OkGo.<String>post("https://www.service.example/Api/My/account_binding.html").tag(mContext)
                .params("token", token)// 用户token
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // Every parsed AccountBindBean goes to the listener, refusal or not.
                        AccountBindBean mBean = JsonTool.parseObject(body, AccountBindBean.class);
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
     * <提现>
     */
    public void PutForward( String token, String paypwd, String amount, int paytype, final OkGoFinishListener listner) {
        // amount is sent as the caller's string, unparsed and unrounded, so any format rules are
        // enforced only by the server. paytype here selects the withdrawal method.
        OkGo.<String>post("https://www.service.example/Api/Payment/put_forward.html").tag(mContext)
                .params("token", token)// 用户token
                .params("paypwd", paypwd) // 支付密码
                .params("amount", amount)// 提现金额
                .params("paytype", paytype)// 提现方式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();

                        // No errcode check or toast: the caller gets the PubResult for both
                        // success and refusal.
                        PubResult mBean = JsonTool.parseObject(body, PubResult.class);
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
     * <我的保证金页面>
     */
    public void BondPage( String token, final OkGoFinishListener listner) {
        // Token-only fetch of the deposit page data, parsed into BondPageBean.
        OkGo.<String>post("https://www.service.example/Api/My/bond_page.html").tag(mContext)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();

                        // Passed to the listener whatever its errcode.
                        BondPageBean mBean = JsonTool.parseObject(body, BondPageBean.class);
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
     * <提交保证金>
     */
    public void SubmitBond(String token, final OkGoFinishListener listner) {
        // Posts only the token; no amount is sent from this method.
        OkGo.<String>post("https://www.service.example/Api/My/submit_bond.html").tag(mContext)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // The SubmitBondBean goes to the listener for success and refusal alike.
                        SubmitBondBean mBean = JsonTool.parseObject(body, SubmitBondBean.class);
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
     * <退保证金>
     */
    public void RefundBond(String token , final OkGoFinishListener listner) {

        // Token-only request; the server decides what is refunded.
        OkGo.<String>post("https://www.service.example/Api/My/refund_bond.html").tag(mContext)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // The caller must inspect errcode, since this method neither checks it nor
                        // shows a toast.
                        PubResult mBean = JsonTool.parseObject(body, PubResult.class);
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
     * <问题反馈>
     */
    public void FeedbackPage(String token, final OkGoFinishListener listner) {

        // Fetches the feedback page data with the token only.
        OkGo.<String>post("https://www.service.example/Api/My/feedback_page.html").tag(mContext)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // Every parsed FeedbackPageBean is passed on unchecked.
                        FeedbackPageBean mBean = JsonTool.parseObject(body, FeedbackPageBean.class);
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
     * <提交反馈>
     */
    public void SubmitFeedback(String token, String content, final OkGoFinishListener listner) {

        // content is sent exactly as given; no length or emptiness check is made here.
        OkGo.<String>post("https://www.service.example/Api/My/submit_feedback.html").tag(mContext)
                .params("token", token)
                .params("content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body().toString().trim();
                        // The caller receives the PubResult in every parsed case and must read
                        // errcode to confirm the feedback was accepted.
                        PubResult mBean = JsonTool.parseObject(body, PubResult.class);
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
