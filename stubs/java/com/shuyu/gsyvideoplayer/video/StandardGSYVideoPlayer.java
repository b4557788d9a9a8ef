// Stand-in for GSYVideoPlayer (video player engine with native ijk libraries, not runnable here): keeps the player state, plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * init inflates getLayoutId() and finds the player's standard views by their id names (start,
 * thumb, progress, layout_bottom, loading), as the library does with its own ids.
 */
public class StandardGSYVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected SeekBar mProgressBar;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;

    protected android.widget.ImageView mBackButton;
    protected String mUrl;
    protected com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack mVideoAllCallBack;

    private boolean startAfterPrepared = true;
    private boolean showDragProgressTextOnSeekBar;
    private boolean needShowWifiTip = true;
    private long seekOnStart;
    private float speed = 1f;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findByName("start");
        mThumbImageViewLayout = findByName("thumb");
        mProgressBar = findByName("progress");
        mBottomContainer = findByName("layout_bottom");
        mLoadingProgressBar = findByName("loading");
        mBackButton = findByName("back");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    protected void hideAllWidget() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    protected boolean isShowNetConfirm() {
        return false;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void updateStartImage() {
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public boolean isShowDragProgressTextOnSeekBar() {
        return showDragProgressTextOnSeekBar;
    }

    public void setShowDragProgressTextOnSeekBar(boolean show) {
        showDragProgressTextOnSeekBar = show;
    }

    public boolean isNeedShowWifiTip() {
        return needShowWifiTip;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    /**
     * There is no engine to prepare: the player stays in its current state.
     */
    public void startPrepare() {
    }

    public void seekTo(long position) {
    }

    public long getCurrentPositionWhenPlaying() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public long getSeekOnStart() {
        return seekOnStart;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public android.widget.ImageView getBackButton() {
        return mBackButton;
    }

    /** Keeps the url; with no engine nothing is loaded. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /**
     * The cover goes in the thumb layer, or over the player when its layout has none. With no
     * engine nothing plays, so it stays shown.
     */
    public void setThumbImageView(View view) {
        ViewGroup layer = mThumbImageViewLayout != null ? mThumbImageViewLayout : this;
        layer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** A playing video goes to the paused state. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    /** A paused video goes back to playing. */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }
}
