// Stand-in for the folding flow layout of com.xugter.xflowlayout (a flow layout that folds to a few rows with an expand/collapse toggle).
package com.xugter.xflowlayout.fold;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.xugter.xflowlayout.XFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout whose items come from a {@link FoldAdapter}. While folded it shows two rows and,
 * when the items need more, a toggle at the end of the last row that expands them; expanded, the
 * toggle at the end folds them again. With the fold hidden there is no toggle: folded shows two
 * rows, unfolded shows all.
 */
public class FoldFlowLayout extends XFlowLayout {

    private static final int FOLD_LINES = 2;

    private FoldAdapter<?> adapter;
    private boolean fold = true;
    private boolean hideFold;
    private final TextView toggle;

    public FoldFlowLayout(Context context) {
        this(context, null);
    }

    public FoldFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        toggle = new TextView(context);
        toggle.setGravity(Gravity.CENTER);
        toggle.setTextColor(Color.GRAY);
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, 0, pad, 0);
        toggle.setOnClickListener(v -> setFold(!fold));
    }

    public void setAdapter(FoldAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    /** Folded shows two rows; unfolded shows all. */
    public void setFold(boolean fold) {
        this.fold = fold;
        toggle.setText(fold ? "\u2228" : "\u2227");
        requestLayout();
    }

    /** Hides the expand/collapse toggle. */
    public void setHideFold(boolean hideFold) {
        this.hideFold = hideFold;
        requestLayout();
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.makeView(this, i));
            }
        }
        toggle.setText(fold ? "\u2228" : "\u2227");
        addView(toggle, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected List<List<View>> rows(int contentWidth) {
        List<View> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != toggle) {
                items.add(getChildAt(i));
            }
        }
        List<List<View>> all = flow(items, contentWidth, Integer.MAX_VALUE);
        if (all.size() <= FOLD_LINES) {
            return all;
        }
        if (hideFold) {
            return fold ? all.subList(0, FOLD_LINES) : all;
        }
        if (!fold) {
            items.add(toggle);
            return flow(items, contentWidth, Integer.MAX_VALUE);
        }
        // Folded with more rows than shown: the toggle ends the last shown row, taking the place
        // of as many of its items as it needs.
        List<List<View>> rows = new ArrayList<>(all.subList(0, FOLD_LINES));
        List<View> last = new ArrayList<>(rows.get(FOLD_LINES - 1));
        int width = widthWithMargins(toggle);
        for (View child : last) {
            width += widthWithMargins(child);
        }
        while (width > contentWidth && !last.isEmpty()) {
            width -= widthWithMargins(last.remove(last.size() - 1));
        }
        last.add(toggle);
        rows.set(FOLD_LINES - 1, last);
        return rows;
    }
}
