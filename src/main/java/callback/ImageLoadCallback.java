/*
 * Reports an image that was loaded, saved with a path and a count, or failed.
 */
package callback;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

    void onImageLoaded(Bitmap bitmap);

    void onImageSaved(String path, Bitmap bitmap, int count);

    void onImageFailed();
}
