// Stands in for the ActivityRouter library's Routers (com.github.mzule.activityrouter), not served here.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Maps route formats to activities and opens URLs through them. A format is either an http(s)
 * URL or a path such as "user/:id"; a ":name" segment takes any value, which goes into the intent
 * as the extra "name", as do the query parameters, typed by the route's ExtraTypes. A path format
 * matches a URL without scheme or with any non-http scheme (scheme://host/path matches
 * "host/path"). The mappings come from map(), called at start in place of generated code.
 */
public class Routers {
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    private static final List<Mapping> MAPPINGS = new ArrayList<>();

    public static synchronized void map(String format, Class<? extends Activity> activity, ExtraTypes extraTypes) {
        MAPPINGS.add(new Mapping(format, activity, extraTypes == null ? new ExtraTypes() : extraTypes));
    }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url));
    }

    public static boolean open(Context context, Uri uri) {
        return open(context, uri, null, -1);
    }

    /**
     * Opens the activity the uri resolves to, with the given extras on top of the URL's, for a
     * result when requestCode >= 0 and the context is an Activity. The application's
     * RouterCallback (see RouterCallbackProvider) may stop it in beforeOpen.
     */
    public static boolean open(Context context, Uri uri, Bundle extras, int requestCode) {
        RouterCallback callback = callbackOf(context);
        if (callback != null && callback.beforeOpen(context, uri)) {
            return false;
        }
        Intent intent = resolve(context, uri);
        if (intent == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
        if (callback != null) {
            callback.afterOpen(context, uri);
        }
        return true;
    }

    public static Intent resolve(Context context, String url) {
        return url == null ? null : resolve(context, Uri.parse(url));
    }

    /** The intent for the first mapping that matches, or null. */
    public static synchronized Intent resolve(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        for (Mapping mapping : MAPPINGS) {
            Bundle bundle = mapping.match(uri);
            if (bundle != null) {
                Intent intent = new Intent(context, mapping.activity);
                intent.putExtras(bundle);
                intent.putExtra(KEY_RAW_URL, uri.toString());
                return intent;
            }
        }
        return null;
    }

    private static RouterCallback callbackOf(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (app instanceof RouterCallbackProvider) {
            return ((RouterCallbackProvider) app).provideRouterCallback();
        }
        return null;
    }

    private static boolean isHttp(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static List<String> split(String path) {
        List<String> list = new ArrayList<>();
        if (path != null) {
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    private static final class Mapping {
        final Class<? extends Activity> activity;
        final ExtraTypes extraTypes;
        final String scheme;
        final String host;
        final List<String> segments;

        Mapping(String format, Class<? extends Activity> activity, ExtraTypes extraTypes) {
            this.activity = activity;
            this.extraTypes = extraTypes;
            Uri uri = Uri.parse(format);
            if (isHttp(uri.getScheme())) {
                scheme = uri.getScheme().toLowerCase();
                host = uri.getHost();
                segments = split(uri.getPath());
            } else {
                scheme = null;
                host = null;
                segments = pathOf(uri);
            }
        }

        static List<String> pathOf(Uri uri) {
            List<String> list = new ArrayList<>();
            if (uri.getScheme() != null && uri.getHost() != null) {
                list.add(uri.getHost());
            }
            list.addAll(split(uri.getPath()));
            return list;
        }

        /** The extras taken from the uri when it matches, else null. */
        Bundle match(Uri uri) {
            List<String> path;
            if (isHttp(uri.getScheme())) {
                if (scheme == null || !scheme.equalsIgnoreCase(uri.getScheme())
                        || host == null || !host.equalsIgnoreCase(uri.getHost())) {
                    return null;
                }
                path = split(uri.getPath());
            } else {
                if (scheme != null) {
                    return null;
                }
                path = pathOf(uri);
            }
            if (path.size() != segments.size()) {
                return null;
            }
            Bundle bundle = new Bundle();
            for (int i = 0; i < path.size(); i++) {
                String format = segments.get(i);
                if (format.startsWith(":")) {
                    extraTypes.put(bundle, format.substring(1), Uri.decode(path.get(i)));
                } else if (!format.equals(path.get(i))) {
                    return null;
                }
            }
            if (!uri.isOpaque()) {
                for (String name : uri.getQueryParameterNames()) {
                    extraTypes.put(bundle, name, uri.getQueryParameter(name));
                }
            }
            return bundle;
        }
    }

    /** The params of a route that are put as int, boolean or String extras (String when not listed). */
    public static class ExtraTypes {
        private List<String> intExtra = Collections.emptyList();
        private List<String> booleanExtra = Collections.emptyList();

        public void setIntExtra(String[] names) {
            intExtra = Arrays.asList(names);
        }

        public void setBooleanExtra(String[] names) {
            booleanExtra = Arrays.asList(names);
        }

        void put(Bundle bundle, String name, String value) {
            if (intExtra.contains(name)) {
                try {
                    bundle.putInt(name, Integer.parseInt(value));
                    return;
                } catch (NumberFormatException ignored) {
                    // not a number: kept as the String it came as
                }
            } else if (booleanExtra.contains(name)) {
                bundle.putBoolean(name, Boolean.parseBoolean(value));
                return;
            }
            bundle.putString(name, value);
        }
    }
}
