// Stand-in for the fold adapter of com.xugter.xflowlayout (items of a folding flow layout; obfuscated in the app as fold.a_2).
package com.xugter.xflowlayout.fold;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Makes and binds one view per item of a {@link FoldFlowLayout}. */
public abstract class FoldAdapter<T> {

    private List<T> data;
    private FoldFlowLayout layout;

    /** The items; the list itself is kept, so later changes to it show on the next notify. */
    public void setData(List<T> data) {
        this.data = data;
    }

    /** Makes the view of one item. */
    public abstract View createView(ViewGroup parent, T item, int position);

    /** Fills a view made by createView with its item. */
    public abstract void bindView(View view, T item, int position);

    /** Rebuilds the views of the layout this adapter is set on. */
    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    void attach(FoldFlowLayout layout) {
        this.layout = layout;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    View makeView(ViewGroup parent, int position) {
        T item = data.get(position);
        View view = createView(parent, item, position);
        bindView(view, item, position);
        return view;
    }
}
