// Replacement for PictureSelector's PictureMimeType used by this app, written for this project
// from its callers; not the original library.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Suffix of JPEG images. */
    public static final String JPEG = ".jpg";

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The "images only" media type. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
