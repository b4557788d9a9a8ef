package imaging;

import android.graphics.BitmapFactory;

/**
 * Picture helpers of the chat.
 */
public class BitmapUtils {

    /** The size of the picture at path, read without decoding it (0 x 0 when unreadable). */
    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
