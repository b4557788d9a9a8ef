/*
 * Callback pair that signals a bitmap load has begun and then delivers the loaded Bitmap.
 */
package bitmapload;

import android.graphics.Bitmap;

public interface BitmapLoadListener {

    void onLoadStart();

    void onLoadSuccess(Bitmap resource);
}
