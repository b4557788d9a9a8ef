package callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Hears the pictures or videos the user picked, or that the pick was cancelled.
 */
public interface MediaSelectCallback {
    void onResult(List<LocalMedia> result);

    void onCancel();
}
