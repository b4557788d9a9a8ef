package com.ch999.product.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The demo video's player: plays a URL or a local file at a fixed surface size. */
public class ShowPlayVideoView extends VideoView {
    public ShowPlayVideoView(Context context) {
        super(context);
    }

    public ShowPlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }

    public void setVideoUrl(String url) {
        setVideoURI(Uri.parse(url));
    }
}
