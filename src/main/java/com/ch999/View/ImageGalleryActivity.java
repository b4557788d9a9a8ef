package com.ch999.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gardevex.mylib.utils.ImageLoader;

import java.util.ArrayList;

/** Shows one picture of a list full screen: the one at "position" of the "images" extra. */
public class ImageGalleryActivity extends AppCompatActivity {

    public static void start(Context context, ArrayList<String> images, int type, int position, String title) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** Shows the first of count pictures; video, when not empty, is the video the picture stands for. */
    public static void startImageGallery(Context context, java.util.List<String> images, int type, int count, String video) {
        ArrayList<String> shown = new ArrayList<>(images.subList(0, Math.min(count, images.size())));
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putStringArrayListExtra("images", shown);
        intent.putExtra("type", type);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    public static void startGallery(Context context, java.util.List<String> images, int type, int position, String title) {
        start(context, new ArrayList<>(images), type, position, title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (images != null && position >= 0 && position < images.size()) {
            ImageLoader.load(images.get(position), imageView);
        }
        imageView.setOnClickListener(v -> finish());
    }
}
