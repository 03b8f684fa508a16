// Replacement for the banner library's OnBannerListener used by this app, written for this
// project from its callers; not the original library.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called when the page at position (0-based, in setImages order) is tapped. */
    void OnBannerClick(int position);
}
