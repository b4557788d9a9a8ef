// Stand-in for androidx.databinding.DataBinderMapper of databinding-runtime, which no registry here serves.
package androidx.databinding;

import android.view.View;

/** Makes the binding of a data-binding layout's root view from the root's "layout/NAME_0" tag. */
public abstract class DataBinderMapper {

    /** The new binding for this root, or null when the tag names no layout of the mapper. */
    public abstract ViewDataBinding getDataBinder(View root, String layoutTag);
}
