/*
 * Static helpers shared by screens: toggling password visibility, confirm dialogs, status-bar
 * offsets for title bars, CardView styling in dp, and short fade animations. The two
 * showNormalDialogOne overloads meet in one builder.
 */
package tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 公共方法
 */
public class PUB {

    /**
     * 密码显示/隐藏切换；显示时眼睛图标为选中状态
     */
    public static void DisplayText(EditText editText, ImageView imageView) {
        // The current transformation decides the direction, so the eye icon's selected state
        // always tracks whether the text is shown.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setSelected(false);
        }
        // 光标移到末尾
        editText.setSelection(editText.getText().length());
    }

    /**
     * 确认对话框，按钮为“确定”“取消”
     */
    public static void showNormalDialogOne(Context context, String title, String message,
                                           DialogInterface.OnClickListener yesListener,
                                           DialogInterface.OnClickListener noListener) {
        // Passes the default confirm label; the cancel label is fixed in both overloads.
        showNormalDialogOne(context, title, message, yesListener, "确定", noListener);
    }

    /**
     * 确认对话框，确定按钮文字为 yesText
     */
    public static void showNormalDialogOne(Context context, String title, String message,
                                           DialogInterface.OnClickListener yesListener, String yesText,
                                           DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesText, yesListener)
                .setNegativeButton("取消", noListener)
                .show();
    }

    /**
     * 沉浸式状态栏下，标题栏加上状态栏的高度
     */
    public static void setStatusBarHeightView(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed positive height is grown; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
        // alone. Example: 144 px plus a 72 px status bar gives 216 px.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        // Padding grows in every case so content sits below the status bar; each call adds the
        // offset again, so call it once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and falls back to 0 when the
        // id is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * CardView 样式：圆角、阴影和内边距（单位 dp）
     */
    public static void setCardViewType(CardView cardView, int radius, int elevation,
                                       int left, int top, int right, int bottom) {
        // Arguments are dp: with density 3, radius 4 becomes 12 px, and content padding is cast
        // down to whole pixels.
        float density = cardView.getContext().getResources().getDisplayMetrics().density;
        cardView.setRadius(radius * density);
        cardView.setCardElevation(elevation * density);
        // Compat padding reserves room for the shadow inside the card's bounds on every API level.
        cardView.setUseCompatPadding(true);
        cardView.setContentPadding((int) (left * density), (int) (top * density),
                (int) (right * density), (int) (bottom * density));
    }

    /**
     * 显示/隐藏动画：type 1 淡入，0 淡出
     */
    public static void showAnimation(View view, int type) {
        // Any type other than 1 fades out. The animation only changes drawing for 300 ms and never
        // sets visibility, so after a fade-out the view shows again unless the caller hides it.
        Animation animation = type == 1 ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
