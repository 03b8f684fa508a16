/*
 * Callback target for the WeChat open SDK. onCreate creates and registers an IWXAPI, stores it in
 * the static MyApplication.WiexinAPI, and passes the launching intent to handleIntent, which calls
 * back onReq or onResp. onNewIntent reuses that static instance for later intents. onResp branches
 * on the error code and then on the response type. A successful login takes the code from
 * SendAuth.Resp and hands it to initGetWxLoginInfo, whose callback finishes the activity; share
 * success and the listed error codes finish at once.
 */
package com.quavifen.caidao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import open.GetWeixinLoginData;

import operation.OkGoFinishListener;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared with BaseResp.getType() inside the ERR_OK branch of onResp.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the app-wide static instance each time this activity is created, so any other
        // reader of MyApplication.WiexinAPI sees this one afterwards.
        MyApplication.WiexinAPI = WXAPIFactory.createWXAPI(this, MyApplication.WeixinAppID, false);//创建WXAPI
        MyApplication.WiexinAPI.registerApp(MyApplication.WeixinAppID);//对接到微信中
        try {
            // Exceptions are only printed, and the activity then stays open since nothing calls
            // finish.
            MyApplication.WiexinAPI.handleIntent(getIntent(), this);//处理intent，回调到IWXAPIEventHandler接口上
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return the newest intent instead of the launching one.
        setIntent(intent);
        MyApplication.WiexinAPI.handleIntent(intent, this);
    }

    //微信发生的请求
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are only logged and toasted; this method never finishes the
        // activity.
        Logger.d("req>>>" + baseReq.toString());
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Toast.makeText(this, "  COMMAND_GETMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Toast.makeText(this, "  COMMAND_SHOWMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
                Toast.makeText(this, "Launch From Weixin", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    //微信对本应用请求的响应
    @Override
    public void onResp(BaseResp baseResp) {//不管是登录还是分享，成功失败，都会进入这
        Logger.d("baseresp.getType = " + baseResp.getType() + "  resp.errCode = " + baseResp.errCode + "  resp.openId = " + baseResp.openId);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求access_token,通过此函数请求获取微信返回的openid和access_token
                        Toasty.success(getApplicationContext(), "微信授权成功").show();
                        // This cast holds only for login responses, which is why it sits inside
                        // the login type branch.
                        String code = ((SendAuth.Resp) baseResp).code;
                        String state = ((SendAuth.Resp) baseResp).state;
                        Logger.d("state = " + state);

                        // finish is left to the callback in initGetWxLoginInfo, so the activity
                        // stays until the login data request answers.
                        initGetWxLoginInfo(code, state);
                        break;
                    //分享成功
                    case RETURN_MSG_TYPE_SHARE:
                        Toasty.success(getApplicationContext(), "微信分享成功").show();
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.d("用户取消操作");
                Toasty.error(this, "用户取消操作").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //微信授权失败
                Toasty.error(getApplicationContext(), "ERR_AUTH_DENIED").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toasty.error(getApplicationContext(), "ERR_UNSUPPORT").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Toasty.error(getApplicationContext(), "ERR_COMM").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Toasty.error(getApplicationContext(), "ERR_SENT_FAILED").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_BAN:
                Toasty.error(getApplicationContext(), "签名异常").show();
                finish();
                break;
            default:
                // Unlisted error codes are only logged and do not finish the activity.
                Logger.d("default");
                break;
        }
    }

    private void initGetWxLoginInfo(String code, String state) {
        Logger.d("initGetWxLoginInfo>>>state=" + state);
        new GetWeixinLoginData(new OkGoFinishListener() {
            @Override
            public void onSuccess(Object bean) {
                GetWeixinLoginData.ReturnOkBean mBean = (GetWeixinLoginData.ReturnOkBean) bean;
                // Only an expires_in of exactly 7200 counts as success, and then the openid is
                // only logged; any other value shows an error toast.
                if (mBean.getExpires_in() == 7200) {
                    String openid = mBean.getOpenid();
                    mBean.getUnionid();
                    Logger.d("openid>>>" + openid);
                } else {
                    Toasty.error(getApplicationContext(), "WXEntryActivity>>>微信授权异常").show();
                }
                // Reached on both branches, closing the activity once the login data callback has
                // run.
                finish();
            }
        }, getApplicationContext(), code);
    }
}
