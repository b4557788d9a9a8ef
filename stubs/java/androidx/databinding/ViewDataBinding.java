// Stand-in for androidx.databinding.ViewDataBinding of databinding-runtime, which no registry here serves.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding of one data-binding layout: its root view and the layout's variables. Bindings are
 * written by hand as subclasses (no compiler generates them here); making one attaches it to its
 * root, where DataBindingUtil.bind finds it.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        DataBindingUtil.attach(root, this);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Sets the layout variable with this BR id; returns false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Applies the variables set so far to the views now. */
    public abstract void executePendingBindings();
}
