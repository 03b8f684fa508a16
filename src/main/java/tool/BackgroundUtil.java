/*
 * Builds a rounded rectangle background in code from one colour resource and a pixel radius, with
 * a darker copy shown while the view is pressed.
 */
package tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 代码生成圆角背景，按下时颜色加深
 */
public class BackgroundUtil {

    private Context mContext;

    public BackgroundUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param view     要设置背景的控件
     * @param colorRes 颜色资源 id（R.color.xxx）
     * @param radius   圆角半径（px）
     */
    public void setPressColor(View view, int colorRes, float radius) {
        int color = ContextCompat.getColor(mContext, colorRes);
        StateListDrawable drawable = new StateListDrawable();
        // The pressed entry must be added before the empty state set, because StateListDrawable
        // picks the first match and an empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createShape(darken(color), radius));
        drawable.addState(new int[]{}, createShape(color, radius));
        view.setBackground(drawable);
    }

    private GradientDrawable createShape(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    /**
     * Scales red, green and blue by 0.85 and keeps alpha; #FF8C00 becomes red 216, green 119, blue
     * 0, as the casts truncate.
     */
    private int darken(int color) {
        float factor = 0.85f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * factor),
                (int) (Color.green(color) * factor),
                (int) (Color.blue(color) * factor));
    }
}
