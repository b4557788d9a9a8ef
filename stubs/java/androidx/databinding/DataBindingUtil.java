// Stand-in for androidx.databinding.DataBindingUtil of databinding-runtime, which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Finds the binding of a layout's root view. */
public class DataBindingUtil {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private DataBindingUtil() {
    }

    /** The binding made for this root view, or null when the view is not a data-binding layout's root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        synchronized (BINDINGS) {
            return (T) BINDINGS.get(root);
        }
    }

    static void attach(View root, ViewDataBinding binding) {
        synchronized (BINDINGS) {
            BINDINGS.put(root, binding);
        }
    }
}
