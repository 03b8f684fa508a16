/*
 * Opens WebCoreActivity for a url and an optional title. All the work happens in the constructor,
 * so creating the object starts the screen.
 */
package open.tbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开应用内网页（X5内核），标题为空时显示网页自身标题
 */
public class WebCoreAction {

    public WebCoreAction(Context context, String url) {
        this(context, url, null);
    }

    public WebCoreAction(Context context, String url, String title) {
        Intent intent = new Intent(context, WebCoreActivity.class);
        // 去掉地址前后多余的空格
        intent.putExtra("url", url == null ? "" : url.trim());
        intent.putExtra("title", title);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
