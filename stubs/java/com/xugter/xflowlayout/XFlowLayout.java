// Stand-in for com.xugter.xflowlayout.XFlowLayout (a flow layout: children left to right, wrapping into rows).
package com.xugter.xflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit,
 * honouring child margins and its own padding. With a max line count, rows past it are not shown.
 * Children come from an {@link Adapter}.
 */
public class XFlowLayout extends ViewGroup {

    /** Makes the child views of a flow layout. */
    public abstract static class Adapter {

        private XFlowLayout layout;

        public abstract int getCount();

        public abstract View getView(int index);

        /** Rebuilds the children of the layout this adapter is set on. */
        public void notifyDataChanged() {
            if (layout != null) {
                layout.rebuild();
            }
        }
    }

    private Adapter adapter;
    private int maxLine = Integer.MAX_VALUE;
    /** Rows and children placed by the last measure; children past the row limit are absent. */
    private List<List<View>> rowsForLayout = new ArrayList<>();
    private final List<View> shown = new ArrayList<>();

    public XFlowLayout(Context context) {
        super(context);
    }

    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.layout = this;
        }
        rebuild();
    }

    /** Shows at most this many rows; 0 or less shows all. */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine > 0 ? maxLine : Integer.MAX_VALUE;
        requestLayout();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    /** The row limit in force for the current children; subclasses may narrow it. */
    protected int lineLimit() {
        return maxLine;
    }

    /**
     * Places children in rows within the given content width. Returns, per row, the children it
     * holds; only rows up to the limit are returned. Children must be measured.
     */
    protected List<List<View>> flow(List<View> children, int contentWidth, int limit) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (View child : children) {
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = widthWithMargins(child);
            if (!row.isEmpty() && rowWidth + w > contentWidth) {
                rows.add(row);
                if (rows.size() >= limit) {
                    return rows;
                }
                row = new ArrayList<>();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty() && rows.size() < limit) {
            rows.add(row);
        }
        return rows;
    }

    protected static int widthWithMargins(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    protected static int heightWithMargins(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** The rows to show, given the content width; the default is all children up to the limit. */
    protected List<List<View>> rows(int contentWidth) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        return flow(children, contentWidth, lineLimit());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int contentWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        List<List<View>> rows = rows(contentWidth);
        shown.clear();
        int usedWidth = 0;
        int height = 0;
        for (List<View> row : rows) {
            int rowWidth = 0;
            int rowHeight = 0;
            for (View child : row) {
                rowWidth += widthWithMargins(child);
                rowHeight = Math.max(rowHeight, heightWithMargins(child));
                shown.add(child);
            }
            usedWidth = Math.max(usedWidth, rowWidth);
            height += rowHeight;
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        rowsForLayout = rows;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!shown.contains(child)) {
                // Past the row limit: laid out empty, so it takes no room and draws nothing.
                child.layout(0, 0, 0, 0);
            }
        }
        int top = getPaddingTop();
        for (List<View> row : rowsForLayout) {
            int left = getPaddingLeft();
            int rowHeight = 0;
            for (View child : row) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += widthWithMargins(child);
                rowHeight = Math.max(rowHeight, heightWithMargins(child));
            }
            top += rowHeight;
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
