package listener;

import android.content.Context;
import android.view.View;

/**
 * Told when a custom view added to the one-key login page is clicked.
 */
public interface CustomViewListener {
    void onClick(Context context, View view);
}
