// Stand-in for com.example.ricky.loadinglayout.LoadingLayout (a layout that shows its content, or a loading / empty / error layer over it).
package com.example.ricky.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds its XML children as the content and lays a cover over them that shows one layer:
 * 0 loading, 1 empty, 2 load failed, 3 network error, 4 none (the content shows). The cover
 * does not take clicks, so a click listener on this layout hears taps on every layer.
 */
public class LoadingLayout extends FrameLayout {

    private static final int LAYER_LOADING = 0;
    private static final int LAYER_EMPTY = 1;
    private static final int LAYER_ERROR = 2;
    private static final int LAYER_NETWORK_ERROR = 3;
    private static final int LAYER_CONTENT = 4;

    private final LinearLayout cover;
    private final ProgressBar progress;
    private final TextView message;
    private int displayViewLayer = LAYER_LOADING;
    private LoadingLayout2.OnLoadingRepeatListener repeatListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cover = new LinearLayout(context);
        cover.setOrientation(LinearLayout.VERTICAL);
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        cover.addView(progress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setTextColor(Color.parseColor("#999999"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        cover.addView(message, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        message.setOnClickListener(v -> {
            if (repeatListener != null && displayViewLayer != LAYER_LOADING && displayViewLayer != LAYER_CONTENT) {
                repeatListener.onLoadingRepeat();
            } else {
                performClick();
            }
        });
        showLayer();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content children (from XML, after the constructor) go under the cover.
        if (child != cover && cover != null && cover.getParent() == this) {
            bringChildToFront(cover);
        }
    }

    /** Back to the first state, the loading layer. */
    public void init() {
        setDisplayViewLayer(LAYER_LOADING);
    }

    public void showLoading() {
        setDisplayViewLayer(LAYER_LOADING);
    }

    /** Shows a layer: 0 loading, 1 empty, 2 load failed, 3 network error, 4 the content. */
    public void setDisplayViewLayer(int layer) {
        displayViewLayer = layer;
        showLayer();
    }

    public int getDisplayViewLayer() {
        return displayViewLayer;
    }

    /** Heard when the message of the empty or error layer is tapped, to load again. */
    public void setOnLoadingRepeatListener(LoadingLayout2.OnLoadingRepeatListener listener) {
        repeatListener = listener;
    }

    private void showLayer() {
        if (cover.getParent() == null) {
            addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        cover.setVisibility(displayViewLayer == LAYER_CONTENT ? GONE : VISIBLE);
        progress.setVisibility(displayViewLayer == LAYER_LOADING ? VISIBLE : GONE);
        switch (displayViewLayer) {
            case LAYER_LOADING:
                message.setText("加载中...");
                break;
            case LAYER_EMPTY:
                message.setText("暂无数据，点击重试");
                break;
            case LAYER_NETWORK_ERROR:
                message.setText("网络异常，点击重试");
                break;
            default:
                message.setText("加载失败，点击重试");
                break;
        }
    }
}
