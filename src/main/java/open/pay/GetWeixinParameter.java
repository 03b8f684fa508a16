/*
 * Starts a WeChat Pay request from prepay fields that the server returned. The constructor copies
 * each field of the data bean one to one into a PayReq and passes it to the application-wide
 * WeChat API object; it does nothing else.
 */
package open.pay;

import android.app.Activity;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import operation.ResultBean.PayWexinDao;

/**
 * 微信支付：用服务器返回的预支付参数调起微信，结果回到 WXPayEntryActivity
 */
public class GetWeixinParameter {

    public GetWeixinParameter(Activity mActivity, PayWexinDao.DataBean data) {
        // A null bean shows an error toast and sends nothing.
        if (data == null) {
            Toasty.error(mActivity.getApplicationContext(), "支付参数错误").show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackage();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        Logger.d("weixin pay>>>prepayid=" + req.prepayId);
        MyApplication.WiexinAPI.sendReq(req);
    }
}
