package com.gardevex.mylib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading over Glide. Protocol-relative URLs ("//host/..") are loaded over https. A null
 * view does nothing.
 */
public class ImageLoader {

    /** A target that only needs onResourceReady. */
    public abstract static class ImageTarget<T> extends CustomTarget<T> {
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    /** A target that only needs onResourceReady. */
    public abstract static class ResourceTarget<T> extends CustomTarget<T> {
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    public static String formatUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public static String wrapUrl(String url) {
        return formatUrl(url);
    }

    private static RequestBuilder<Drawable> request(ImageView view, String url) {
        return Glide.with(view).load(formatUrl(url));
    }

    private static void into(String url, ImageView view, int placeholder) {
        if (view == null) {
            return;
        }
        request(view, url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void load(String url, ImageView view) {
        if (view == null) {
            return;
        }
        request(view, url).into(view);
    }

    public static void load(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }

    public static void loadImage(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void display(String url, ImageView view) {
        load(url, view);
    }

    public static void displayImage(String url, ImageView view) {
        load(url, view);
    }

    public static void displayImage(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void displayImageWithDefault(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void displayImageWithPlaceholder(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void loadImageWithDefault(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void loadImageWithPlaceholder(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void loadWithDefault(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void loadWithPlaceholder(String url, ImageView view, int placeholder) {
        into(url, view, placeholder);
    }

    public static void loadImageNoPlaceholder(String url, ImageView view) {
        if (view == null) {
            return;
        }
        request(view, url).dontAnimate().into(view);
    }

    /** At the image's own size, not scaled to the view. */
    public static void loadImageOriginal(String url, ImageView view, int placeholder) {
        if (view == null) {
            return;
        }
        request(view, url).override(Target.SIZE_ORIGINAL).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadIcon(String url, ImageView view) {
        load(url, view);
    }

    /** An icon from the app's resources. */
    public static void loadIcon(int resId, ImageView view) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void loadWithListener(String url, ImageView view, RequestListener<Drawable> listener) {
        if (view == null) {
            return;
        }
        request(view, url).listener(listener).into(view);
    }

    /** Shows the image in the view, then hands it to the target. */
    public static void loadImageWithTarget(String url, ImageView view, CustomTarget<Drawable> target) {
        if (view == null) {
            return;
        }
        request(view, url).into(new ImageTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(resource);
                target.onResourceReady(resource, transition);
            }
        });
    }

    public static void loadDrawable(String url, Target<Drawable> target) {
        Glide.with(Utils.getApp()).load(formatUrl(url)).into(target);
    }

    public static void loadInto(String url, Target<Drawable> target) {
        loadDrawable(url, target);
    }

    public static void loadResource(String url, Target<Drawable> target) {
        loadDrawable(url, target);
    }

    public static void loadTarget(String url, Target<Drawable> target) {
        loadDrawable(url, target);
    }

    public static void loadBitmap(String url, Target<Bitmap> target) {
        Glide.with(Utils.getApp()).asBitmap().load(formatUrl(url)).into(target);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
