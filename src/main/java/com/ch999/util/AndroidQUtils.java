package com.ch999.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Helpers for files reached by content Uri (scoped storage).
 */
public class AndroidQUtils {

    /** The size of the picture at uri, read without decoding it (0 x 0 when unreadable). */
    public static BitmapFactory.Options get(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            options.outWidth = 0;
            options.outHeight = 0;
        }
        return options;
    }
}
