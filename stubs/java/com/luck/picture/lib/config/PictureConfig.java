// Replacement for PictureSelector's PictureConfig constants used by this app, written for this
// project from its callers; not the original library.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app uses for the picker. */
    public static final int CHOOSE_REQUEST = 188;
    /** One image at a time. */
    public static final int SINGLE = 1;
    /** Several images at once. */
    public static final int MULTIPLE = 2;

    /** Intent extra holding the picked media (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
