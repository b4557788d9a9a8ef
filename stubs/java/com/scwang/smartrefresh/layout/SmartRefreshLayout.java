// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x (pull-to-refresh and load-more around one content view).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view, with a header above it and a footer below it. Pulling the content down
 * past the header's height and releasing refreshes (the refresh listeners are called until
 * finishRefresh); pulling it up past the footer's height, or scrolling the content to its end
 * with auto load-more on, loads more (the load-more listeners are called until finishLoadMore).
 * Children given in XML that are a RefreshHeader or RefreshFooter become the header or footer,
 * the other one is the content; missing ones get a ClassicsHeader and ClassicsFooter. A disabled
 * layout takes no pulls.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private View content;
    private RefreshState state = RefreshState.None;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    /** Pulled distance in px: above 0 the header shows, below 0 the footer. */
    private int spinner;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downMain;
    private float downCross;
    /** 1 while pulling down to refresh, -1 while pulling up to load, 0 when not dragging. */
    private int dragMode;

    private final ViewTreeObserver.OnScrollChangedListener autoLoadMore = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the content is pulled sideways instead (see SmartRefreshHorizontal). */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && refreshFooter == null) {
                refreshFooter = (RefreshFooter) child;
                enableLoadMore = enableLoadMore || !manualLoadMore;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshHeader == null) {
            refreshHeader = new ClassicsHeader(getContext());
            addView(refreshHeader.getView());
        }
        if (refreshFooter == null) {
            refreshFooter = new ClassicsFooter(getContext());
            addView(refreshFooter.getView());
        }
        getViewTreeObserver().addOnScrollChangedListener(autoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadMore);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addView(header.getView());
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        addView(footer.getView());
        footer.setNoMoreData(noMoreData);
        enableLoadMore = enableLoadMore || !manualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) {
                return;
            }
            int keep = refreshHeader != null ? refreshHeader.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), keep);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        post(() -> {
            if (state != RefreshState.Loading) {
                return;
            }
            int keep = refreshFooter != null ? refreshFooter.onFinish(this, true) : 0;
            setState(RefreshState.LoadFinish);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), keep);
        });
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        post(() -> {
            if (state == RefreshState.None) {
                startRefresh();
            }
        });
        return true;
    }

    // ---- refresh and load-more ----

    private boolean hasLoadMoreListener() {
        return loadMoreListener != null || multiPurposeListener != null;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(size(refreshHeader), null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-size(refreshFooter), null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (isEnabled() && enableAutoLoadMore && enableLoadMore && !noMoreData && state == RefreshState.None
                && hasLoadMoreListener() && content != null
                && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, old, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, old, newState);
        }
    }

    private int size(Object internal) {
        if (internal == null) {
            return 0;
        }
        View view = internal instanceof RefreshHeader ? ((RefreshHeader) internal).getView()
                : ((RefreshFooter) internal).getView();
        int size = isHorizontal() ? view.getMeasuredWidth() : view.getMeasuredHeight();
        return size > 0 ? size : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveSpinner(int value, boolean dragging) {
        spinner = value;
        int maxDrag = (isHorizontal() ? getWidth() : getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHorizontal()) {
                child.setTranslationX(value);
            } else {
                child.setTranslationY(value);
            }
        }
        if (refreshHeader != null && value >= 0) {
            int height = size(refreshHeader);
            float percent = height > 0 ? value * 1f / height : 0;
            refreshHeader.onMoving(dragging, percent, value, height, maxDrag);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(refreshHeader, dragging, percent, value, height, maxDrag);
            }
        }
        if (refreshFooter != null && value <= 0) {
            int height = size(refreshFooter);
            refreshFooter.onMoving(dragging, height > 0 ? -value * 1f / height : 0, -value, height, maxDrag);
        }
    }

    private void animateSpinner(int target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    // ---- touch ----

    /** Whether the content, or a scrolling view inside it (a ViewGroup: text and images do not count), can scroll on. */
    private boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (isHorizontal() ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewGroup && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private float main(MotionEvent e) {
        return isHorizontal() ? e.getX() : e.getY();
    }

    private float cross(MotionEvent e) {
        return isHorizontal() ? e.getY() : e.getX();
    }

    /** The pull direction a move from the down point may start, or 0. */
    private int startableMode(float delta) {
        if (!isEnabled() || state != RefreshState.None || content == null) {
            return 0;
        }
        if (delta > 0 && enableRefresh && !canScroll(content, -1)) {
            return 1;
        }
        if (delta < 0 && enableLoadMore && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = main(e);
                downCross = cross(e);
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = main(e) - downMain;
                if (dragMode == 0 && Math.abs(delta) > touchSlop
                        && Math.abs(delta) > Math.abs(cross(e) - downCross)) {
                    dragMode = startableMode(delta);
                    if (dragMode != 0) {
                        downMain = main(e);
                    }
                }
                break;
            default:
                break;
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = main(e);
                downCross = cross(e);
                dragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    onInterceptTouchEvent(e);
                    return true;
                }
                drag((main(e) - downMain) * DRAG_RATE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != 0) {
                    release();
                }
                dragMode = 0;
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    private void drag(float offset) {
        if (dragMode > 0) {
            int value = (int) Math.max(0, offset);
            moveSpinner(value, true);
            setState(value >= size(refreshHeader) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int value = (int) Math.min(0, offset);
            moveSpinner(value, true);
            setState(-value >= size(refreshFooter) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (dragMode > 0 && refreshHeader instanceof TwoLevelHeader
                && ((TwoLevelHeader) refreshHeader).isPastSecondFloor()) {
            setState(RefreshState.ReleaseToTwoLevel);
            if (((TwoLevelHeader) refreshHeader).openSecondFloor(this)) {
                animateSpinner(getHeight(), null);
            } else {
                animateSpinner(0, () -> setState(RefreshState.None));
            }
        } else if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad && !noMoreData && hasLoadMoreListener()) {
            startLoadMore();
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else if (isHorizontal()) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.MATCH_PARENT));
            } else {
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
            } else if (refreshHeader != null && child == refreshHeader.getView()) {
                if (isHorizontal()) {
                    child.layout(-w, 0, 0, h);
                } else {
                    child.layout(0, -h, w, 0);
                }
            } else if (isHorizontal()) {
                child.layout(width, 0, width + w, h);
            } else {
                child.layout(0, height, w, height + h);
            }
        }
    }
}
