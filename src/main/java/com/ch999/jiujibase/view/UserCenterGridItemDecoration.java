package com.ch999.jiujibase.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Gaps for a two-column grid whose full-width rows come first: cards in one span get a gap on
 * each side and below. setDataSize tells it how many items the list holds.
 */
public class UserCenterGridItemDecoration extends RecyclerView.ItemDecoration {
    private int dataSize;

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || position >= dataSize || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() != 1) {
            return;
        }
        int gap = SizeUtils.dp2px(10);
        outRect.left = params.getSpanIndex() == 0 ? gap : gap / 2;
        outRect.right = params.getSpanIndex() == 0 ? gap / 2 : gap;
        outRect.bottom = gap;
    }
}
