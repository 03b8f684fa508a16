// Replacement for MagicIndicator's TriangularPagerIndicator used by this app, written for this
// project from its callers; not the original library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line along the bottom with an upward triangle under the current title; the triangle
 * follows the pager while it is dragged.
 */
public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private int mLineColor = Color.WHITE;
    private int mLineHeight;
    /**
     * These sizes are fixed at the library's defaults of 14dp and 8dp. The library class also has
     * setters for both, plus reverse and Y-offset options, which this stub lacks.
     */
    private final int mTriangleWidth;
    private final int mTriangleHeight;
    private float mAnchorX = -1;

    public TriangularPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = Math.round(3 * density);
        mTriangleWidth = Math.round(14 * density);
        mTriangleHeight = Math.round(8 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = Math.max(0, lineHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mLineColor);
        int bottom = getHeight();
        if (mLineHeight > 0) {
            canvas.drawRect(0, bottom - mLineHeight, getWidth(), bottom, mPaint);
        }
        if (mAnchorX < 0) {
            return;
        }
        float base = bottom - mLineHeight;
        mPath.reset();
        mPath.moveTo(mAnchorX - mTriangleWidth / 2f, base);
        mPath.lineTo(mAnchorX + mTriangleWidth / 2f, base);
        mPath.lineTo(mAnchorX, base - mTriangleHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds.isEmpty()) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        Rect current = mTitleBounds.get(Math.max(0, Math.min(position, last)));
        Rect next = mTitleBounds.get(Math.max(0, Math.min(position + 1, last)));
        mAnchorX = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds.clear();
        mTitleBounds.addAll(titleBounds);
    }
}
