// Replacement for PopTabView's PopTabView widget (API as used by this app), written for this
// project from its callers; not the original library.
package com.ccj.poptabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoaderImp;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs. Tapping a tab drops a list of its options below the row; picking one
 * shows its name on the tab and reports (tab index, name, params, tab title) to the listener.
 * Every tab is single choice.
 */
public class PopTabView extends LinearLayout {
    private static final int TAB_NORMAL_COLOR = 0xFF333333;
    private static final int TAB_OPEN_COLOR = 0xFFFF7A00;

    private final List<Tab> mTabs = new ArrayList<>();
    private OnPopTabSetListener<String> mListener;
    private PopEntityLoaderImp mPopEntityLoader;
    private ResultLoaderImp mResultLoader;
    private PopupWindow mPopup;
    private int mOpenTab = -1;

    private static class Tab {
        String title;
        List<BaseFilterTabBean> data;
        int type;
        int selected = -1;
        TextView view;
    }

    public PopTabView(Context context) {
        this(context, null);
    }

    public PopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public PopTabView setOnPopTabSetListener(OnPopTabSetListener<String> listener) {
        mListener = listener;
        return this;
    }

    public PopTabView setPopEntityLoader(PopEntityLoaderImp loader) {
        mPopEntityLoader = loader;
        return this;
    }

    public PopTabView setResultLoader(ResultLoaderImp loader) {
        mResultLoader = loader;
        return this;
    }

    /**
     * Adds a tab titled title with the given options. type is handed to the PopEntityLoaderImp;
     * singleOrMultiply is accepted but every tab is single choice.
     */
    public PopTabView addFilterItem(String title, List<? extends BaseFilterTabBean> data, int type, int singleOrMultiply) {
        final Tab tab = new Tab();
        tab.title = title;
        tab.data = new ArrayList<>();
        if (data != null) {
            tab.data.addAll(data);
        }
        tab.type = type;

        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(TAB_NORMAL_COLOR);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        int pad = dp(8);
        view.setPadding(pad, pad, pad, pad);
        tab.view = view;
        final int index = mTabs.size();
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpenTab == index) {
                    dismissPopup();
                } else {
                    showPopup(index);
                }
            }
        });
        mTabs.add(tab);
        showLabel(tab, title);
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return this;
    }

    /** Removes every tab (and closes an open pop-up). */
    public void removeItem() {
        dismissPopup();
        mTabs.clear();
        removeAllViews();
    }

    private void showLabel(Tab tab, String label) {
        tab.view.setText((label == null ? "" : label) + " \u25BE");
    }

    private void showPopup(final int index) {
        dismissPopup();
        final Tab tab = mTabs.get(index);
        if (mPopEntityLoader == null) {
            mPopEntityLoader = new PopEntityLoaderImp();
        }
        View content = mPopEntityLoader.getPopEntity(getContext(), tab.data, tab.selected, tab.type,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onPicked(index, position);
                    }
                });
        int rowHeight = dp(45);
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int height = Math.min(Math.max(1, tab.data.size()) * rowHeight, maxHeight);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOpenTab == index && index < mTabs.size()) {
                    mTabs.get(index).view.setTextColor(TAB_NORMAL_COLOR);
                }
                mOpenTab = -1;
                mPopup = null;
            }
        });
        mPopup = popup;
        mOpenTab = index;
        tab.view.setTextColor(TAB_OPEN_COLOR);
        popup.showAsDropDown(this);
    }

    private void dismissPopup() {
        if (mPopup != null) {
            PopupWindow popup = mPopup;
            mPopup = null;
            popup.dismiss();
        }
        if (mOpenTab >= 0 && mOpenTab < mTabs.size()) {
            mTabs.get(mOpenTab).view.setTextColor(TAB_NORMAL_COLOR);
        }
        mOpenTab = -1;
    }

    private void onPicked(int index, int position) {
        if (index >= mTabs.size()) {
            dismissPopup();
            return;
        }
        Tab tab = mTabs.get(index);
        dismissPopup();
        if (position < 0 || position >= tab.data.size()) {
            return;
        }
        tab.selected = position;
        BaseFilterTabBean picked = tab.data.get(position);
        if (mResultLoader == null) {
            mResultLoader = new ResultLoaderImp();
        }
        String label = mResultLoader.getResultShowName(picked);
        String params = mResultLoader.getResultParams(picked);
        showLabel(tab, label);
        if (mListener != null) {
            mListener.onPopTabSet(index, label, params, tab.title);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissPopup();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
