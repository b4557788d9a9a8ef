// Stand-in for com.example.library.TagAdapter of AutoFlowLayout (a FlowAdapter of tags).
package com.example.library;

import java.util.List;

/** A FlowAdapter whose items are shown as tags. */
public abstract class TagAdapter<T> extends FlowAdapter<T> {

    public TagAdapter(List<T> data) {
        super(data);
    }
}
