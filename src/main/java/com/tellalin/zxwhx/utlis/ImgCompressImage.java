package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: at most 1280 pixels on its longer side, as a JPEG of quality
 * 80 in the cache folder. The file is handed to the listener in a later turn of the main thread,
 * so the listener may be set after compressImage is called. A picture that cannot be decoded is
 * handed on unchanged.
 */
public class ImgCompressImage {

    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private OnItemFile onItemFile;

    public interface OnItemFile {
        void onItemFile(File file);
    }

    public ImgCompressImage(Activity activity) {
        this.activity = activity;
    }

    public void setonItemFile(OnItemFile onItemFile) {
        this.onItemFile = onItemFile;
    }

    public void compressImage(File file) {
        File result = compress(file);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onItemFile != null) {
                onItemFile.onItemFile(result);
            }
        });
    }

    private File compress(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return file;
        }
    }
}
