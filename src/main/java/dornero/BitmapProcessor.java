package dornero;

import android.graphics.Bitmap;

/**
 * Processes a bitmap.
 */
public interface BitmapProcessor
{

    /**
     * @param bitmap Original bitmap
     * @return Processed bitmap
     */
    Bitmap process(Bitmap bitmap);

}
