/*
 * Reacts to connectivity broadcasts by computing the current state with NetUtil and passing it to
 * the listener stored in BaseActivity.event, if any.
 */
package tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quavifen.caidao.BaseActivity;

/**
 * 网络变化广播：把当前网络状态通知给最近创建的 BaseActivity
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = NetUtil.getNetWorkState(context);
            NetEvent event = BaseActivity.event;
            // The listener is static and may be unset, so a change that arrives while it is null
            // reaches nobody.
            if (event != null) {
                event.onNetChange(netWorkState);
            }
        }
    }

    /**
     * 网络状态变化回调
     */
    public interface NetEvent {
        void onNetChange(int netMobile);
    }
}
