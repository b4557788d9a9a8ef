package com.ch999.jiujibase.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Footer at the end of a horizontal row: tells the user to slide on to see more, then to release.
 */
public class ScSlideToLoadMoreFooter extends ClassicsFooter {

    public ScSlideToLoadMoreFooter(Context context) {
        super(context);
        titleText.setText("滑动查看更多");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        titleText.setText(newState == RefreshState.ReleaseToLoad ? "释放查看更多" : "滑动查看更多");
        showProgress(false);
    }
}
