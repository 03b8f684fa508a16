/*
 * Sends the home-page and account requests: header data, the paged content list, login,
 * registration, daily sign-in, password reset and SMS codes. Every method builds HttpParams and
 * posts to its Urls address with the context as the tag. It then trims the body, parses it with
 * JsonTool, logs a non-1 errcode and passes the bean to the listener in every case. Both public
 * Register overloads fill the params and delegate to one private Register that posts them.
 * Transport errors are only logged, and no listener is called then.
 */
package operation;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import config.Urls;

import operation.ResultBean.IndexBean;
import operation.ResultBean.IndexaBean;
import operation.ResultBean.LoginBean;
import operation.ResultBean.PubResult;

import tool.JsonTool;

/**
 * 首页、登录注册 数据处理
 * 调用方自己处理 errcode，这里结果统一回调
 */
public class GetIndexData {
    /**
     * Used as the request tag, so OkGo can cancel a screen's requests by it.
     */
    private Context mContext;

    public GetIndexData(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * <首页头部数据：轮播、公告、团队、签到、订单数、消息数>
     */
    public void getIndexData(String token, final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token，未登录为空
        OkGo.<String>post(Urls.Index).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                IndexBean mBean = JsonTool.parseObject(body, IndexBean.class);
                // errcode only decides whether the server message is logged; the bean goes to the
                // listener either way.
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
     * <首页内容列表，分页>
     */
    public void getIndexaData(int page, final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        // page is sent unchanged; the caller keeps the paging position.
        mParams.put("page", page);// 页数
        OkGo.<String>post(Urls.Indexa).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                IndexaBean mBean = JsonTool.parseObject(body, IndexaBean.class);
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
     * <登录>
     */
    public void Login(String mobile, String password, final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", mobile);// 手机号
        mParams.put("password", password);// 密码
        // On failure, only the server message is logged, never the mobile or password fields.
        OkGo.<String>post(Urls.Login).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                // Login and both Register paths parse into LoginBean, so callers read the same
                // result type from either one.
                LoginBean mBean = JsonTool.parseObject(body, LoginBean.class);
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
     * <注册，个人用户带所在地>
     */
    public void Register(String name, String mobile, String password, String password1, String code, int user_type, String invite_code,
                         int provinceid, int cityid, final OkGoFinishListener listner) {
        // Sends provinceid and cityid on top of the seven fields that the shorter overload sends.
        HttpParams mParams = new HttpParams();
        mParams.put("name", name);// 姓名
        mParams.put("mobile", mobile);// 手机号
        mParams.put("password", password);// 密码
        // This method does not compare password with password1; both are sent as passed.
        mParams.put("password1", password1);// 重复密码
        mParams.put("code", code);// 短信验证码
        mParams.put("user_type", user_type);// 用户类型，1个人，2商家
        mParams.put("invite_code", invite_code);// 邀请码
        mParams.put("provinceid", provinceid);// 省id
        mParams.put("cityid", cityid);// 市id
        Register(mParams, listner);
    }

    /**
     * <注册，商家>
     */
    public void Register(String name, String mobile, String password, String password1, String code, int user_type, String invite_code,
                         final OkGoFinishListener listner) {
        // Sends the seven shared fields and no location. user_type is sent as given, so calling
        // this overload with 1 simply leaves out the location fields.
        HttpParams mParams = new HttpParams();
        mParams.put("name", name);// 姓名
        mParams.put("mobile", mobile);// 手机号
        mParams.put("password", password);// 密码
        mParams.put("password1", password1);// 重复密码
        mParams.put("code", code);// 短信验证码
        mParams.put("user_type", user_type);// 用户类型，1个人，2商家
        mParams.put("invite_code", invite_code);// 邀请码
        Register(mParams, listner);
    }

    /**
     * Shared by both public overloads, so the endpoint, parsing and callback are defined in one
     * place. The caller's HttpParams are posted as built.
     */
    private void Register(HttpParams mParams, final OkGoFinishListener listner) {
        OkGo.<String>post(Urls.Register).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString().trim();
                LoginBean mBean = JsonTool.parseObject(body, LoginBean.class);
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
     * <签到>
     */
    public void Qiandao(String token, final OkGoFinishListener listner) {
        // Sends only the token; the caller reads the outcome from errcode in the PubResult.
        HttpParams mParams = new HttpParams();
        mParams.put("token", token);// 用户token
        OkGo.<String>post(Urls.Qiandao).tag(mContext).params(mParams).execute(new StringCallback() {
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
     * <忘记登录密码，短信验证码重置>
     */
    public void Forget(String mobile, String code, String password, String password1, final OkGoFinishListener listner) {
        // As in registration, the two passwords are not compared here.
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", mobile);// 手机号
        mParams.put("code", code);// 短信验证码
        mParams.put("password", password);// 新密码
        mParams.put("password1", password1);// 重复新密码
        OkGo.<String>post(Urls.Forget).tag(mContext).params(mParams).execute(new StringCallback() {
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
     * <发送短信验证码>
     *
     * @param scene 使用场景（0通用 1注册 2忘记密码 3实名认证 4支付密码 5修改密码/手机号）
     */
    public void Send_Sms(String mobile, int scene, final OkGoFinishListener listner) {
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", mobile);// 手机号
        // scene is sent as a plain int with no range check, so a value outside the listed scenes
        // reaches the server unchanged.
        mParams.put("scene", scene);// 使用场景
        OkGo.<String>post(Urls.Send_Sms).tag(mContext).params(mParams).execute(new StringCallback() {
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
}
