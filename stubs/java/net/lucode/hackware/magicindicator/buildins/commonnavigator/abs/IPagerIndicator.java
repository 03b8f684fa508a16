// Replacement for MagicIndicator's IPagerIndicator used by this app, written for this project
// from its callers; not the original library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The marker a CommonNavigator draws under its titles; implementations are Views laid over the
 * title row.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title, in this indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
