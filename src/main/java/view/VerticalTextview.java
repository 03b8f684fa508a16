/*
 * Shows news titles one at a time in a two-child TextSwitcher and, once auto-scroll is started,
 * moves to the next title every textStillTime milliseconds with a slide-up and fade. setTextList
 * fills the title list and shows the first entry without animation; scrollRunnable, posted on a
 * main-looper Handler, advances currentId and flips to the hidden child. A click reports
 * currentId, the index in the list given to setTextList. Scrolling stops when the view leaves its
 * window.
 */
package view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

import operation.ResultBean.IndexBean;

/**
 * 垂直滚动的公告栏：逐条显示公告标题，点击回调当前条目的位置
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 14;
    private int mPadding = 5;
    private int mTextColor = 0xFF999999;

    /**
     * 每条停留时间（毫秒）
     */
    private long textStillTime = 3000;
    /**
     * 切换动画时间（毫秒）
     */
    private long animTime = 500;

    private List<String> textList = new ArrayList<>();
    /**
     * Index of the title on screen, -1 when the list is empty so clicks are ignored.
     */
    private int currentId = -1;
    private boolean autoScroll = false;
    private OnItemClickListener itemClickListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll || textList.isEmpty()) {
                return;
            }
            // Wraps to the start: with three titles the index runs 0, 1, 2, 0.
            currentId = (currentId + 1) % textList.size();
            showNextText(textList.get(currentId));
            // Reposts itself, reading textStillTime each time, so a new still time applies from
            // the next step; when scrolling is off or the list is empty it returns without
            // reposting and the loop ends.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory creates both children through makeView at once, using the default style
        // fields, which are already initialised here.
        setFactory(this);
        setAnimTime(animTime);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
    }

    /**
     * 文字样式
     *
     * @param textSize  字号（sp）
     * @param padding   内边距（dp）
     * @param textColor 颜色资源 id（R.color.xxx）
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        // textColor is a colour resource id resolved here; both children already exist, so they
        // are restyled now.
        mTextColor = ContextCompat.getColor(getContext(), textColor);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                applyStyle((TextView) child);
            }
        }
    }

    /**
     * 每条停留时间（毫秒）
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * 切换动画时间（毫秒）
     */
    public void setAnimTime(long time) {
        animTime = time;
        // New text slides in from one own-height below while fading in, old text slides up one
        // height while fading out; both are rebuilt because the duration is fixed when each
        // animation is created.
        setInAnimation(createAnimation(1f, 0f, 0f, 1f));
        setOutAnimation(createAnimation(0f, -1f, 1f, 0f));
    }

    private Animation createAnimation(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(animTime);
        return set;
    }

    /**
     * 把文字放到另一个子 View 上并切换过去（带切换动画）
     */
    private void showNextText(CharSequence text) {
        // Writes into whichever of the two children is hidden; switching to it then plays the in
        // and out animations.
        int next = getDisplayedChild() == 0 ? 1 : 0;
        ((TextView) getChildAt(next)).setText(text);
        setDisplayedChild(next);
    }

    /**
     * 设置公告列表，显示第一条
     */
    public void setTextList(List<IndexBean.DataBean.NewsBean> news) {
        textList.clear();
        if (news != null) {
            for (IndexBean.DataBean.NewsBean bean : news) {
                // A null title becomes an empty string so indices stay aligned with the news
                // positions reported on click.
                textList.add(bean.getTitle() == null ? "" : bean.getTitle());
            }
        }
        if (textList.isEmpty()) {
            currentId = -1;
            setCurrentText("");
        } else {
            currentId = 0;
            setCurrentText(textList.get(0));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 开始滚动（重复调用不会叠加）
     */
    public void startAutoScroll() {
        autoScroll = true;
        // Removing the pending runnable first keeps a single loop; the first change comes a full
        // still time after the call.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, textStillTime);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending callbacks so nothing runs on a detached view; a reattached view needs
        // startAutoScroll again.
        stopAutoScroll();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        applyStyle(textView);
        return textView;
    }

    private void applyStyle(TextView textView) {
        // dp to pixels with rounding: 5 dp at density 2.75 is 13.75 + 0.5, truncated to 14.
        int padding = (int) (mPadding * getResources().getDisplayMetrics().density + 0.5f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(mTextColor);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
