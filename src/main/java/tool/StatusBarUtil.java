/*
 * Switches the window to dark status-bar icons by adding the light-status-bar flag to the decor
 * view's current flags, keeping the others; below Android 6.0 nothing changes.
 */
package tool;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏颜色处理
 */
public class StatusBarUtil {

    /**
     * 浅色状态栏（深色文字图标），Android 6.0 及以上有效
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
