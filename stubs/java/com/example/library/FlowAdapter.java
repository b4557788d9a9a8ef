// Stand-in for com.example.library.FlowAdapter of AutoFlowLayout (makes the item views of an AutoFlowLayout; obfuscated in the app as Trackable and b_2).
package com.example.library;

import android.view.View;

import java.util.List;

/** One view per item of the list. */
public abstract class FlowAdapter<T> {

    private final List<T> data;

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(int position);

    int getCount() {
        return data == null ? 0 : data.size();
    }
}
