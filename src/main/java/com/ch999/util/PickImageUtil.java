package com.ch999.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera app: startCamera opens it under request code 100, and
 * handleResult turns its answer into the Uri of a JPEG in the app's cache folder.
 */
public class PickImageUtil {

    public static final int REQUEST_CAMERA = 100;

    private static File cacheDir;

    private PickImageUtil() {
    }

    @SuppressWarnings("deprecation")
    public static void startCamera(Fragment fragment) {
        cacheDir = fragment.requireContext().getCacheDir();
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** The photo's Uri, or null for another request, a cancelled one or an answer without a picture. */
    public static Uri handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
        if (cacheDir == null && System.getProperty("java.io.tmpdir") != null) {
            // The process may have been recreated; Android points java.io.tmpdir at the app's cache folder.
            cacheDir = new File(System.getProperty("java.io.tmpdir"));
        }
        if (!(extra instanceof Bitmap) || cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
