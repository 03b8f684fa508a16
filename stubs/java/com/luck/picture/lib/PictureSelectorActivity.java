// Replacement for PictureSelector's picker activity, written for this project from its callers;
// not the original library. It hands the choosing to the system's image picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for images (ACTION_GET_CONTENT, else ACTION_PICK), copies every returned Uri to a
 * file in the app's cache dir (LocalMedia path), writes a centre-cropped copy (cut path) and/or
 * a JPEG-compressed copy (compress path) when the request asked for them, and finishes with
 * RESULT_OK and the list under PictureConfig.EXTRA_RESULT_SELECTION.
 */
public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final String STATE_WAITING = "picture_waiting";
    private static final int COMPRESS_QUALITY = 60;
    private static final int COMPRESS_MAX_SIDE = 1920;
    private static final int CROP_MAX_SIDE = 2048;

    private boolean mWaiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWaiting = savedInstanceState != null && savedInstanceState.getBoolean(STATE_WAITING);
        if (!mWaiting) {
            openPicker();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_WAITING, mWaiting);
    }

    private void openPicker() {
        Intent config = getIntent();
        boolean multiple = config.getIntExtra(PictureSelectionModel.EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE
                && config.getIntExtra(PictureSelectionModel.EXTRA_MAX, 1) > 1;

        Intent get = new Intent(Intent.ACTION_GET_CONTENT);
        get.setType("image/*");
        get.addCategory(Intent.CATEGORY_OPENABLE);
        if (multiple) {
            get.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (multiple) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        for (Intent intent : new Intent[]{get, pick}) {
            try {
                startActivityForResult(intent, REQUEST_PICK);
                mWaiting = true;
                return;
            } catch (ActivityNotFoundException ignored) {
                // try the next way of picking
            }
        }
        Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        mWaiting = false;
        ArrayList<LocalMedia> result = null;
        if (resultCode == RESULT_OK && data != null) {
            result = buildResult(pickedUris(data));
        }
        if (result == null || result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent out = new Intent();
            out.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
            setResult(RESULT_OK, out);
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<LocalMedia> buildResult(List<Uri> uris) {
        Intent config = getIntent();
        int mode = config.getIntExtra(PictureSelectionModel.EXTRA_MODE, PictureConfig.MULTIPLE);
        int max = Math.max(1, config.getIntExtra(PictureSelectionModel.EXTRA_MAX, 1));
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (uris.isEmpty()) {
            return result;
        }
        if (mode == PictureConfig.MULTIPLE) {
            Object selected = config.getSerializableExtra(PictureSelectionModel.EXTRA_SELECTED);
            if (selected instanceof List) {
                for (Object o : (List<Object>) selected) {
                    if (o instanceof LocalMedia && result.size() < max) {
                        result.add((LocalMedia) o);
                    }
                }
            }
        }
        File dir = new File(getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return result;
        }
        long stamp = System.currentTimeMillis();
        // Picks beyond max are dropped without notice, while the library's gallery stops the user
        // at the limit while choosing; kept media count toward max, so with max 9 and 7 already
        // selected only the first 2 new Uris are imported.
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            LocalMedia media = importImage(uris.get(i), dir, "IMG_" + stamp + "_" + i, config);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    /** Copies one picked image into dir and makes the cut/compressed copies asked for. */
    private LocalMedia importImage(Uri uri, File dir, String name, Intent config) {
        String format = config.getStringExtra(PictureSelectionModel.EXTRA_FORMAT);
        if (format == null) {
            format = PictureMimeType.JPEG;
        }
        File copy = new File(dir, name + suffixOf(uri, format));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        LocalMedia media = new LocalMedia();
        // The path is the copy in the cache dir, not the image's own location on storage as the
        // library reports it, so it stays valid only as long as that cache file exists.
        media.setPath(copy.getAbsolutePath());

        String source = copy.getAbsolutePath();
        if (config.getBooleanExtra(PictureSelectionModel.EXTRA_CROP, false)) {
            File cut = new File(dir, name + "_cut.jpg");
            // The crop is automatic, a centre crop made without asking the user, unlike the
            // library, which opens a crop screen where the user frames the picture; that is why
            // the free-style, rotate and scale options have nothing to act on.
            if (writeCut(source, cut, config)) {
                media.setCut(true);
                media.setCutPath(cut.getAbsolutePath());
                source = cut.getAbsolutePath();
            }
        }
        if (config.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false)) {
            long minBytes = config.getIntExtra(PictureSelectionModel.EXTRA_MIN_COMPRESS_KB, 100) * 1024L;
            String compressPath = source;
            // Compression here is a plain JPEG re-encode at quality 60 with the long side capped
            // at 1920 pixels, not the library's own compression engine, and it runs inside
            // onActivityResult on the main thread.
            if (new File(source).length() >= minBytes) {
                File small = new File(dir, name + "_compress.jpg");
                Bitmap bitmap = decodeScaled(source, COMPRESS_MAX_SIDE);
                if (bitmap != null && writeJpeg(bitmap, small, COMPRESS_QUALITY)) {
                    compressPath = small.getAbsolutePath();
                }
            }
            media.setCompressed(true);
            media.setCompressPath(compressPath);
        }
        return media;
    }

    private String suffixOf(Uri uri, String fallback) {
        String type = null;
        try {
            type = getContentResolver().getType(uri);
        } catch (RuntimeException ignored) {
            // unknown provider: keep the fallback
        }
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null && type != null && type.startsWith("image/")) {
            ext = type.substring("image/".length());
            if (ext.equals("jpeg")) {
                ext = "jpg";
            }
        }
        if (ext == null || ext.length() == 0 || ext.length() > 5) {
            return fallback.startsWith(".") ? fallback : "." + fallback;
        }
        return "." + ext;
    }

    /**
     * Centre-crops to the requested aspect ratio (withAspectRatio, else cropWH) and scales to
     * cropWH when one was given.
     */
    private static boolean writeCut(String source, File target, Intent config) {
        Bitmap bitmap = decodeScaled(source, CROP_MAX_SIDE);
        if (bitmap == null) {
            return false;
        }
        int ax = config.getIntExtra(PictureSelectionModel.EXTRA_ASPECT_X, 0);
        int ay = config.getIntExtra(PictureSelectionModel.EXTRA_ASPECT_Y, 0);
        int outW = config.getIntExtra(PictureSelectionModel.EXTRA_CROP_W, 0);
        int outH = config.getIntExtra(PictureSelectionModel.EXTRA_CROP_H, 0);
        if (ax <= 0 || ay <= 0) {
            ax = outW;
            ay = outH;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = h;
        if (ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) {
                cropW = Math.max(1, (int) ((long) h * ax / ay));
            } else {
                cropH = Math.max(1, (int) ((long) w * ay / ax));
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        if (outW > 0 && outH > 0 && (outW != cut.getWidth() || outH != cut.getHeight())) {
            cut = Bitmap.createScaledBitmap(cut, outW, outH, true);
        }
        int quality = config.getIntExtra(PictureSelectionModel.EXTRA_CROP_QUALITY, 90);
        return writeJpeg(cut, target, Math.max(1, Math.min(100, quality)));
    }

    private static boolean writeJpeg(Bitmap bitmap, File target, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Decodes an image file so that neither side exceeds maxSide (by a power-of-two sample
     * size), turned upright by its EXIF orientation. Null when the file is no image.
     */
    static Bitmap decodeScaled(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSide) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException | RuntimeException ignored) {
            // no EXIF data: keep as decoded
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
