package com.ch999.commonUI;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of choices: one blank row above and below the items (so listeners get the item's
 * position plus that offset of 1), the chosen row highlighted. Tapping a row chooses it.
 */
public class WheelView extends ScrollView {
    public static final int OFFSET = 1;

    public interface OnWheelViewListener {
        void onSelected(int selected, String item);
    }

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private OnWheelViewListener listener;
    private int selectedIndex = OFFSET;
    private int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setV_width(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < OFFSET; i++) items.add("");
        if (list != null) items.addAll(list);
        for (int i = 0; i < OFFSET; i++) items.add("");
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setText(items.get(i));
            final int position = i;
            if (i >= OFFSET && i < items.size() - OFFSET) row.setOnClickListener(v -> select(position, true));
            column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        select(OFFSET, false);
    }

    /** Chooses the item at index (without the offset) and scrolls it to the middle row. */
    public void setSeletion(int index) {
        select(index + OFFSET, false);
    }

    private void select(int position, boolean notify) {
        if (position < OFFSET || position >= items.size() - OFFSET) return;
        selectedIndex = position;
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
        post(() -> smoothScrollTo(0, (position - OFFSET) * itemHeight));
        if (notify && listener != null) listener.onSelected(position, items.get(position));
    }
}
