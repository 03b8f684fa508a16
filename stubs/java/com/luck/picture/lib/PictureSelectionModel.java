// Replacement for PictureSelector's PictureSelectionModel (the chained request builder as used
// by this app), written for this project from its callers; not the original library.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the picker options. The picking itself is done by the system's gallery/document
 * picker, so options that only style the original in-app gallery (span count, zoom animation,
 * camera tile, gif filter, crop tool bar...) are accepted and have no effect.
 */
public class PictureSelectionModel {
    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_CROP = "picture_crop";
    static final String EXTRA_ASPECT_X = "picture_aspect_x";
    static final String EXTRA_ASPECT_Y = "picture_aspect_y";
    static final String EXTRA_CROP_W = "picture_crop_w";
    static final String EXTRA_CROP_H = "picture_crop_h";
    static final String EXTRA_CROP_QUALITY = "picture_crop_quality";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_MIN_COMPRESS_KB = "picture_min_compress_kb";
    static final String EXTRA_FORMAT = "picture_format";
    static final String EXTRA_SELECTED = "picture_selected";

    private final PictureSelector mSelector;
    private int mode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    private int cropW;
    private int cropH;
    private int cropQuality = 90;
    private boolean compress;
    private int minimumCompressSize = 100;
    private String imageFormat = PictureMimeType.JPEG;
    private final ArrayList<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is sent to the picker as an extra, but nothing there checks it, unlike the
     * library's gallery, which will not finish with fewer picks than this.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.mode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        if (suffix != null && suffix.length() > 0) {
            this.imageFormat = suffix;
        }
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        this.enableCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        this.cropW = width;
        this.cropH = height;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.cropQuality = quality;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        this.compress = enable;
        return this;
    }

    /** Files smaller than this many KB are not re-encoded; their compress path is the copy itself. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /**
     * Ignored: compression always runs synchronously when the picker result arrives, whereas the
     * library uses this flag to choose between synchronous and asynchronous compression.
     */
    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    /** Media already chosen; in MULTIPLE mode they are kept in front of the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        selected.clear();
        if (list != null) {
            selected.addAll(list);
        }
        return this;
    }

    /** Opens the picker; the caller's onActivityResult gets requestCode and RESULT_OK on success. */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_MAX, mode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum));
        intent.putExtra(EXTRA_MIN, minSelectNum);
        intent.putExtra(EXTRA_CROP, enableCrop);
        intent.putExtra(EXTRA_ASPECT_X, aspectX);
        intent.putExtra(EXTRA_ASPECT_Y, aspectY);
        intent.putExtra(EXTRA_CROP_W, cropW);
        intent.putExtra(EXTRA_CROP_H, cropH);
        intent.putExtra(EXTRA_CROP_QUALITY, cropQuality);
        intent.putExtra(EXTRA_COMPRESS, compress);
        intent.putExtra(EXTRA_MIN_COMPRESS_KB, minimumCompressSize);
        intent.putExtra(EXTRA_FORMAT, imageFormat);
        intent.putExtra(EXTRA_SELECTED, new ArrayList<LocalMedia>(selected));
        activity.startActivityForResult(intent, requestCode);
    }
}
