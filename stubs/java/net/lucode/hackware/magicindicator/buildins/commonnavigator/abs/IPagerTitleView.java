// Replacement for MagicIndicator's IPagerTitleView used by this app, written for this project
// from its callers; not the original library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in a CommonNavigator; implementations are Views.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
