/*
 * Receives WeChat payment results through its own IWXAPI, created in onCreate and reused by
 * onNewIntent. onResp toasts and finishes on success, communication error or user cancel. On
 * success it also posts MyEvent(11, "finish") on EventBus. Any other error code shows nothing and
 * leaves the activity open.
 */
package com.quavifen.caidao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import operation.ParameterBean.MyEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Read from MyApplication once, when the class is initialized.
     */
    private static final String APP_ID = MyApplication.WeixinAppID;

    /**
     * Held per activity instance, unlike the static API in MyApplication.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Keeps getIntent current and dispatches the new intent to the same handler.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only toasted; the activity is not finished here.
        Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
        switch (req.getType()) {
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

    @Override
    public void onResp(BaseResp resp) {
        // Every payment response is logged with its error code before branching.
        Log.d("onResp", "onPayFinish, errCode = " + resp.errCode);

        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toasty.success(getApplicationContext(), "支付成功").show();
            finish();
            // Posted after finish, which only schedules the activity's end, so the event still
            // goes out from this call.
            EventBus.getDefault().post(new MyEvent(11, "finish"));//发送广播结束活动
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            Toasty.error(getApplicationContext(), "支付失败：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。").show();
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toasty.info(getApplicationContext(), "支付取消").show();
            finish();
        }
    }
}
