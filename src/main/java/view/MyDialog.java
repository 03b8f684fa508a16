/*
 * Builds a centred confirmation dialog entirely in code: a message on top, a thin rule, then two
 * equal-width text buttons split by a one-pixel divider. The view is built in onCreate from the
 * fields set in the constructor, and the window then gets a white background and 80% of the screen
 * width. Button taps go to whichever ClickListenerInterface was last set; the dialog never
 * dismisses itself, so the listener decides whether to close it.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 居中确认框：一段提示文字，左右两个按钮
 */
public class MyDialog extends Dialog {

    private CharSequence content;
    private String leftText;
    private String rightText;
    /**
     * Set through setClicklistener; while null, taps on both buttons do nothing.
     */
    private ClickListenerInterface clickListenerInterface;

    public MyDialog(Context context, CharSequence content, String leftText, String rightText) {
        super(context);
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 内容在 onCreate 中设置，调用方可在 show() 之前 requestWindowFeature
        setContentView(createView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // The width is 80% of the screen in pixels, truncated: a 1080-pixel-wide screen gives
            // 864; the height wraps the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createView() {
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        TextView tvContent = new TextView(getContext());
        tvContent.setText(content);
        tvContent.setTextColor(Color.DKGRAY);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setGravity(Gravity.CENTER);
        // 25 dp converted to pixels by the display density and truncated, e.g. 75 px at density 3.
        int padding = (int) (25 * density);
        tvContent.setPadding(padding, padding, padding, padding);
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        // A one-pixel-high rule between message and buttons, given in pixels rather than dp so it
        // stays one pixel at every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLeft = createButton(leftText, Color.parseColor("#FF8C00"), density);
        TextView tvRight = createButton(rightText, Color.GRAY, density);
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        buttons.addView(tvLeft);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvRight);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The listener field is read at tap time, so setClicklistener may be called before or
        // after the dialog is shown.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeftBtn();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRightBtn();
                }
            }
        });
        return root;
    }

    private TextView createButton(String text, int color, float density) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Only vertical padding, 12 dp in pixels, since horizontal space comes from the weight.
        int padding = (int) (12 * density);
        button.setPadding(0, padding, 0, padding);
        // Zero width with weight 1 makes both buttons share equally the row width left after the
        // divider.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doLeftBtn();

        void doRightBtn();
    }
}
