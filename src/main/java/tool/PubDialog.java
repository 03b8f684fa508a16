/*
 * Builds bottom-anchored dialogs in code with no layout files: a one-button notice, a two-button
 * confirm, a password prompt of up to six digits and an amount prompt. Each public method creates
 * a Dialog, builds a vertical root with a title, adds its content and a row of equal-width
 * buttons, wires listeners, then hands the tree to showDialog. Results return through
 * PubDialogCallback or PubPayCallback; backing out or pressing a cancel button goes through the
 * dialog's cancel listener, while confirming dismisses, so an outcome fires at most one callback.
 */
package tool;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 公共底部弹窗：提示、支付密码、输入金额
 */
public class PubDialog implements PubDialogInterface {

    private Context mContext;
    /**
     * Screen density read once in the constructor; dp() converts with it.
     */
    private float density;

    public PubDialog(Context mContext) {
        this.mContext = mContext;
        this.density = mContext.getResources().getDisplayMetrics().density;
    }

    @Override
    public void remind(final PubDialogCallback mCallback, String title, String content, String yesText) {
        final Dialog dialog = createDialog();
        // Only CallbackYes or CallbackNo is reached; dismiss on the yes button does not fire the
        // cancel listener set here.
        cancelAsNo(dialog, mCallback);
        LinearLayout root = createRoot(title);
        root.addView(createContent(content));
        LinearLayout buttons = createButtonRow();
        // A single button with weight 1 spans the whole row.
        TextView yes = createButton(yesText, Color.parseColor("#FF8C00"));
        buttons.addView(yes);
        root.addView(buttons);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.CallbackYes();
                }
            }
        });
        showDialog(dialog, root);
    }

    @Override
    public void remindBack(final PubDialogCallback mCallback, String title, String content, String yesText, String noText) {
        final Dialog dialog = createDialog();
        cancelAsNo(dialog, mCallback);
        LinearLayout root = createRoot(title);
        root.addView(createContent(content));
        LinearLayout buttons = createButtonRow();
        // No is added first, so it sits on the left and yes on the right, each half the width.
        TextView no = createButton(noText, Color.GRAY);
        TextView yes = createButton(yesText, Color.parseColor("#FF8C00"));
        buttons.addView(no);
        buttons.addView(yes);
        root.addView(buttons);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.CallbackNo();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.CallbackYes();
                }
            }
        });
        showDialog(dialog, root);
    }

    @Override
    public void payInputPassword(final PubPayCallback mCallback) {
        final Dialog dialog = createDialog();
        LinearLayout root = createRoot("请输入支付密码");
        // Number input with the password variation hides the digits and brings up a numeric
        // keyboard.
        final EditText etPwd = createEditText("支付密码",
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input is capped at six characters; shorter entries are accepted and only an empty one is
        // refused.
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        root.addView(etPwd);
        LinearLayout buttons = createButtonRow();
        TextView cancel = createButton("取消", Color.GRAY);
        TextView ok = createButton("确定", Color.parseColor("#FF8C00"));
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        // 点返回键或外部关闭时同样视为取消
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mCallback != null) {
                    mCallback.CallbackCancel();
                }
            }
        });
        // Cancelling rather than dismissing routes the button through the cancel listener above,
        // so CallbackCancel runs once for the button and the back key alike.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text; an empty entry marks the field with an error and keeps the dialog
                // open with no callback.
                String pwd = etPwd.getText().toString().trim();
                if (pwd.length() == 0) {
                    etPwd.setError("请输入支付密码");
                    return;
                }
                // Dismiss, not cancel, so CallbackCancel does not also run after CallbackPwd.
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.CallbackPwd(pwd);
                }
            }
        });
        showDialog(dialog, root);
    }

    @Override
    public void inputMoney(final PubDialogCallback mCallback) {
        final Dialog dialog = createDialog();
        LinearLayout root = createRoot("请输入金额");
        final EditText etMoney = createEditText("金额（元）",
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(etMoney);
        LinearLayout buttons = createButtonRow();
        TextView cancel = createButton("取消", Color.GRAY);
        TextView ok = createButton("确定", Color.parseColor("#FF8C00"));
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        // cancelAsNo is used here too, so backing out of the amount prompt reports CallbackNo
        // rather than a separate cancel.
        cancelAsNo(dialog, mCallback);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float money;
                try {
                    // Empty or non-numeric text throws NumberFormatException and keeps the dialog
                    // open; "12.5" gives 12.5f.
                    money = Float.parseFloat(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    etMoney.setError("请输入正确的金额");
                    return;
                }
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.CallbackMoney(money);
                }
            }
        });
        showDialog(dialog, root);
    }

    /**
     * 点返回键或外部关闭时视为取消
     */
    private void cancelAsNo(Dialog dialog, final PubDialogCallback mCallback) {
        // Shared by remind, remindBack and inputMoney; fires on cancel() and the back key, not on
        // dismiss().
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mCallback != null) {
                    mCallback.CallbackNo();
                }
            }
        });
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mContext);
        // Must run before setContentView, which showDialog calls later, or the window feature
        // request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void showDialog(Dialog dialog, View content) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Plain white replaces the theme's default dialog background.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            // Layout is set after setContentView so the window spans the full screen width at the
            // bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private LinearLayout createRoot(String title) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(15);
        root.setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(mContext);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView createContent(String content) {
        TextView tvContent = new TextView(mContext);
        tvContent.setText(content);
        tvContent.setTextColor(Color.DKGRAY);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        // Vertical padding only; horizontal space comes from the root's padding.
        tvContent.setPadding(0, dp(15), 0, dp(15));
        return tvContent;
    }

    private EditText createEditText(String hint, int inputType) {
        EditText editText = new EditText(mContext);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins above and below separate the field from the title and the button row.
        params.topMargin = dp(15);
        params.bottomMargin = dp(15);
        editText.setLayoutParams(params);
        return editText;
    }

    private LinearLayout createButtonRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(10), 0, dp(10));
        // Width 0 with weight 1 makes the row share its width equally among however many buttons
        // are added.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: with density 2.75, dp(15) is 15 × 2.75 + 0.5 = 41.75, cut
        // to 41.
        return (int) (value * density + 0.5f);
    }
}
