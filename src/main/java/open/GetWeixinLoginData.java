/*
 * Performs the token exchange in its constructor. It sends a GET to the WeChat OAuth access_token
 * endpoint with the app id, the secret, the authorization code and the grant type
 * authorization_code, tagged with the given context. The reply body is parsed into ReturnOkBean
 * and passed to the listener's onSuccess. A parse error, a null parse result or a network error
 * all deliver a blank bean instead, so the caller judges the outcome by the bean's fields, not by
 * which callback fires.
 */
package open;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import config.MyApplication;

import operation.OkGoFinishListener;

import tool.JsonTool;

/**
 * 微信登录：用授权返回的code换取access_token和openid
 */
public class GetWeixinLoginData {
    /**
     * 微信开放平台 AppSecret
     */
    public static final String WeixinAppSecret = "WEIXIN_APP_SECRET";
    private static final String AccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * Creating the object starts the request and nothing is returned, so the listener is the only
     * way to get the result. With a null listener, the reply is only logged.
     */
    public GetWeixinLoginData(final OkGoFinishListener listner, Context mContext, String code) {
        // Tagging with the context lets OkGo cancel this request by that tag.
        OkGo.<String>get(AccessTokenUrl).tag(mContext)
                .params("appid", MyApplication.WeixinAppID)
                .params("secret", WeixinAppSecret)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body().toString().trim();
                        Logger.d("access_token>>>" + body);
                        ReturnOkBean mBean;
                        try {
                            // Fields missing from the reply are not set, so an error reply that
                            // parses still leaves expires_in at 0.
                            mBean = JsonTool.parseObject(body, ReturnOkBean.class);
                        } catch (JSONException e) {
                            // 无法解析时按授权失败处理（expires_in为0）
                            mBean = null;
                        }
                        // This covers both a caught parse error and a parser that returns null, so
                        // the listener never receives null.
                        if (mBean == null) {
                            mBean = new ReturnOkBean();
                        }
                        if (listner != null) {
                            listner.onSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the default error handling and the log line, the failure is still
                        // reported through onSuccess, with a bean whose fields all keep their
                        // defaults.
                        super.onError(response);
                        Logger.e("onError>>>" + response.message());
                        if (listner != null) {
                            listner.onSuccess(new ReturnOkBean());
                        }
                    }
                });
    }

    /**
     * access_token接口返回；失败时无expires_in（为0）
     */
    public static class ReturnOkBean {
        /**
         * The field names follow the JSON keys of the reply, underscores included, so the parser
         * can fill them by name through the matching setters.
         */
        private String access_token;
        private int expires_in;
        private String refresh_token;
        private String openid;
        private String scope;
        private String unionid;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
