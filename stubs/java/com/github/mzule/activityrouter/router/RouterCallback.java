// Stands in for the ActivityRouter library's RouterCallback (com.github.mzule.activityrouter), not served here.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public interface RouterCallback {
    /** True stops the opening of the uri. */
    boolean beforeOpen(Context context, Uri uri);

    void notFound(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    void error(Context context, Uri uri, Throwable e);
}
