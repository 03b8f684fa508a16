// Replacement for PictureSelector's entry class (2.x API as used by this app), written for this
// project from its callers; not the original library.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the image picker (PictureSelectorActivity) or the full-size preview
 * (PicturePreviewActivity) for an Activity, and reads the picker's result Intent.
 */
public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Begins a picker request; finish it with the builder's forResult(requestCode). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The media the picker returned, or an empty list when the Intent carries none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            for (Object o : (List<Object>) extra) {
                if (o instanceof LocalMedia) {
                    result.add((LocalMedia) o);
                }
            }
        }
        return result;
    }

    /** Shows the given pictures full size, starting at position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            String path = media.getPath();
            if (path == null) {
                path = media.isCut() ? media.getCutPath() : media.getCompressPath();
            }
            paths.add(path);
        }
        int start = Math.max(0, Math.min(position, paths.size() - 1));
        Intent intent = new Intent(mActivity, PicturePreviewActivity.class);
        intent.putStringArrayListExtra(PicturePreviewActivity.EXTRA_PATHS, paths);
        intent.putExtra(PicturePreviewActivity.EXTRA_POSITION, start);
        mActivity.startActivity(intent);
    }

    Activity getActivity() {
        return mActivity;
    }
}
