package com.ch999.product.widget.video;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * The product's video player: one VideoView under its cover image, moved into the container of
 * the page that shows the video.
 */
public class VideoPlayerView extends FrameLayout {

    /** Takes the URL the next startPlay plays. */
    public interface VideoPlayerListener {
        void setUrl(String url);
    }

    /** The VideoView; in its playing state from startPlay until the video ends or fails. */
    public static class Player extends VideoView {
        private boolean inPlayingState;

        public Player(Context context) {
            super(context);
        }

        public boolean isInPlayingState() {
            return inPlayingState;
        }
    }

    private final Player player;
    private ImageView cover;
    private View playButton;
    private ViewGroup container;
    private String url;
    private int playPosition = -1;
    private String playTag;

    public VideoPlayerView(Context context) {
        super(context);
        player = new Player(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnCompletionListener(mp -> stopped());
        player.setOnErrorListener((mp, what, extra) -> {
            stopped();
            return true;
        });
    }

    public Player getVideoPlayer() {
        return player;
    }

    /** The URL the next startPlay plays. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** The page position and the owner tag the next startPlay plays for. */
    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTag = tag;
    }

    /**
     * Puts the player with [cover] over it into [container], the page at [position] of [tag].
     * Attaching again to the same container keeps a running video.
     */
    public void addVideoPlayer(int position, ImageView cover, String tag, FrameLayout container, View playButton) {
        if (this.cover != cover) {
            detach(cover);
            if (this.cover != null) removeView(this.cover);
            addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.cover = cover;
        }
        if (getParent() != container) {
            detach(this);
            container.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        this.container = container;
        this.playButton = playButton;
        boolean playing = player.inPlayingState && position == playPosition && tag.equals(playTag);
        if (player.inPlayingState && !playing) {
            player.stopPlayback();
            player.inPlayingState = false;
        }
        cover.setVisibility(playing ? View.GONE : View.VISIBLE);
        playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        playButton.bringToFront();
    }

    /** Plays the URL set last; the cover and the play button hide while it plays. */
    public void startPlay() {
        if (url == null || url.isEmpty()) return;
        player.setVideoURI(Uri.parse(url));
        player.inPlayingState = true;
        player.start();
        if (cover != null) cover.setVisibility(View.GONE);
        if (playButton != null) playButton.setVisibility(View.GONE);
    }

    /** The player hangs outside its page's container (a floating window). */
    public boolean isSmallWindow() {
        return getParent() != null && container != null && getParent() != container;
    }

    /** Takes the player out of the floating window; addVideoPlayer puts it back into its page. */
    public void restoreFromSmallWindow() {
        detach(this);
    }

    private void stopped() {
        player.inPlayingState = false;
        if (cover != null) cover.setVisibility(View.VISIBLE);
        if (playButton != null) playButton.setVisibility(View.VISIBLE);
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }
}
