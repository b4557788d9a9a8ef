package com.gardevex.mylib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

/**
 * The app's router over the ActivityRouter runtime. There is no annotation processor: the
 * program registers its routes at start, from the activities its manifest lists
 * (register(Context)) or from given classes (register(Class...)), reading their @Route
 * annotations.
 */
public class Routers {

    /** Registers the @Route activities among those the manifest of the context's package lists. */
    public static void register(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            for (ActivityInfo activity : info.activities) {
                try {
                    register(Class.forName(activity.name));
                } catch (ClassNotFoundException ignored) {
                    // listed but not built: no route
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: no routes
        }
    }

    /** Maps each route of the classes' @Route annotations (packages router, route, routing). */
    @SuppressWarnings("unchecked")
    public static void register(Class<?>... classes) {
        for (Class<?> c : classes) {
            if (!Activity.class.isAssignableFrom(c)) {
                continue;
            }
            Class<? extends Activity> activity = (Class<? extends Activity>) c;
            router.Route r1 = c.getAnnotation(router.Route.class);
            if (r1 != null) {
                com.github.mzule.activityrouter.router.Routers.ExtraTypes types =
                        new com.github.mzule.activityrouter.router.Routers.ExtraTypes();
                types.setIntExtra(r1.intParams());
                types.setBooleanExtra(r1.booleanParams());
                map(r1.value(), activity, types);
            }
            route.Route r2 = c.getAnnotation(route.Route.class);
            if (r2 != null) {
                map(r2.value(), activity, null);
            }
            routing.Route r3 = c.getAnnotation(routing.Route.class);
            if (r3 != null) {
                map(r3.value(), activity, null);
            }
        }
    }

    private static void map(String[] formats, Class<? extends Activity> activity,
                            com.github.mzule.activityrouter.router.Routers.ExtraTypes types) {
        for (String format : formats) {
            com.github.mzule.activityrouter.router.Routers.map(format, activity, types);
        }
    }

    public static class Router {

        /**
         * Opens a URL or path through the router, with extras and an optional request code.
         * go/navigate/open/start all open it and tell whether an activity was started (false for
         * a URL no route matches, or one the router's callback stops).
         */
        public static class RouterBuilder {
            private String url;
            private Context context;
            private Bundle extras;
            private int requestCode = -1;

            public RouterBuilder url(String url) {
                this.url = url;
                return this;
            }

            public RouterBuilder setUrl(String url) {
                return url(url);
            }

            public RouterBuilder setPath(String path) {
                return url(path);
            }

            public RouterBuilder setLink(String link) {
                return url(link);
            }

            public RouterBuilder build(String url) {
                return url(url);
            }

            public RouterBuilder path(String path) {
                return url(path);
            }

            public RouterBuilder context(Context context) {
                this.context = context;
                return this;
            }

            public RouterBuilder setContext(Context context) {
                return context(context);
            }

            public RouterBuilder from(Context context) {
                return context(context);
            }

            public RouterBuilder fromContext(Context context) {
                return context(context);
            }

            public RouterBuilder with(Context context) {
                return context(context);
            }

            public RouterBuilder create(Context context) {
                return context(context);
            }

            public RouterBuilder activity(Activity activity) {
                return context(activity);
            }

            public RouterBuilder fromActivity(Activity activity) {
                return context(activity);
            }

            public RouterBuilder bundle(Bundle bundle) {
                this.extras = bundle;
                return this;
            }

            public RouterBuilder setBundle(Bundle bundle) {
                return bundle(bundle);
            }

            public RouterBuilder extras(Bundle bundle) {
                return bundle(bundle);
            }

            public RouterBuilder setExtras(Bundle bundle) {
                return bundle(bundle);
            }

            public RouterBuilder params(Bundle bundle) {
                return bundle(bundle);
            }

            public RouterBuilder requestCode(int requestCode) {
                this.requestCode = requestCode;
                return this;
            }

            public RouterBuilder setRequestCode(int requestCode) {
                return requestCode(requestCode);
            }

            public boolean go() {
                if (url == null || url.trim().isEmpty() || context == null) {
                    return false;
                }
                return com.github.mzule.activityrouter.router.Routers.open(
                        context, Uri.parse(url.trim()), extras, requestCode);
            }

            public boolean navigate() {
                return go();
            }

            public boolean open() {
                return go();
            }

            public boolean start() {
                return go();
            }
        }

        /** The same builder under its short name. */
        public static class Builder extends RouterBuilder {
        }
    }

    public static class RouterHelper {

        /** The router builder with bind(Bundle) for the extras. */
        public static class Builder extends Router.RouterBuilder {
            public Builder bind(Bundle bundle) {
                bundle(bundle);
                return this;
            }

            @Override
            public Builder build(String url) {
                super.build(url);
                return this;
            }
        }
    }
}
