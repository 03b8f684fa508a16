/*
 * Opens the system details page for this package, where its permissions can be changed, falling
 * back to the general settings screen when no activity handles that page.
 */
package tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的设置（权限）页面
 */
public class PermissionPageUtils {

    private Context mContext;

    public PermissionPageUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme URI selects this app's own page.
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        // Non-Activity contexts need a new-task flag to start an activity.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有应用详情页时打开系统设置
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            if (!(mContext instanceof Activity)) {
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(settings);
        }
    }
}
