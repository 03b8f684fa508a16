/*
 * Exposes one method to page scripts. SubmitBond forwards the page's button press to
 * EnsureActivity's UpSubmitBond on the UI thread.
 */
package open.tbs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.orhanobut.logger.Logger;
import com.quavifen.caidao.fragment4.activity.EnsureActivity;

/**
 * 网页js交互接口，在页面中以 APP 调用，如 window.APP.SubmitBond()
 */
public class WebCoreJsInterface {
    private Activity mActivity;

    public WebCoreJsInterface(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 保证金页面“缴纳保证金”按钮：提交保证金订单（js线程调用，转到主线程执行）
     */
    @JavascriptInterface
    public void SubmitBond() {
        Logger.d("js>>>SubmitBond");
        // When the host is any other activity, the call is only logged and has no effect.
        if (mActivity instanceof EnsureActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((EnsureActivity) mActivity).UpSubmitBond();
                }
            });
        }
    }
}
