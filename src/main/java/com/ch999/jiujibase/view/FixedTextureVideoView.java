package com.ch999.jiujibase.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view of a fixed size that plays one url through MediaPlayer on its texture. The player is
 * made on the first start(); getCurrentState() tells where it is (STATE_PLAYING = 3,
 * STATE_PAUSED = 4).
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private MediaPlayer player;
    private String videoUrl;
    private int currentState = STATE_IDLE;
    private boolean startWhenPrepared;
    private int fixedWidth;
    private int fixedHeight;
    private Surface surface;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;

    public FixedTextureVideoView(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** The size the view keeps whatever its layout asks; 0 leaves the layout's size. */
    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    public void setDisplaySize(int width, int height) {
        setFixedSize(width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** A new url drops the current player; playback starts again from start(). */
    public void setVideoUrl(String url) {
        release();
        videoUrl = url;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(this::onPlaybackCompleted);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        if (player != null) {
            player.setOnErrorListener(this::onPlaybackError);
        }
    }

    public void start() {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        if (player == null) {
            open();
        } else if (currentState == STATE_PREPARED || currentState == STATE_PAUSED || currentState == STATE_PLAYING) {
            player.start();
            currentState = STATE_PLAYING;
        } else {
            startWhenPrepared = true;
        }
    }

    private void open() {
        player = new MediaPlayer();
        player.setOnCompletionListener(this::onPlaybackCompleted);
        player.setOnErrorListener(this::onPlaybackError);
        player.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            if (startWhenPrepared) {
                mp.start();
                currentState = STATE_PLAYING;
            }
        });
        startWhenPrepared = true;
        try {
            player.setDataSource(videoUrl);
            if (surface != null) {
                player.setSurface(surface);
            }
            currentState = STATE_PREPARING;
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            release();
        }
    }

    private void onPlaybackCompleted(MediaPlayer mp) {
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PREPARED;
        }
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    private boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
        currentState = STATE_IDLE;
        startWhenPrepared = false;
        return errorListener != null && errorListener.onError(mp, what, extra);
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && currentState == STATE_PLAYING) {
            player.pause();
            currentState = STATE_PAUSED;
        }
    }

    public void stopPlayback() {
        release();
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Hands the player the view's surface again (after the texture was made anew). */
    public void refreshState() {
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    public void prepareDisplay() {
        refreshState();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        currentState = STATE_IDLE;
        startWhenPrepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        refreshState();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
