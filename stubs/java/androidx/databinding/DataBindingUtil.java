// Stand-in for androidx.databinding.DataBindingUtil of databinding-runtime, which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Finds or makes the binding of a layout's root view. */
public class DataBindingUtil {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /**
     * The binding of this root view: the one made for it already, else one the app's mapper
     * (androidx.databinding.DataBinderMapperImpl, written with the bindings) makes from the root's
     * "layout/NAME_0" tag; null when the view is not a data-binding layout's root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = getBinding(root);
        if (binding == null && root != null && root.getTag() instanceof String) {
            DataBinderMapper m = mapper();
            if (m != null) {
                binding = m.getDataBinder(root, (String) root.getTag());
            }
        }
        return (T) binding;
    }

    /** The binding made for this root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View root) {
        synchronized (BINDINGS) {
            return (T) BINDINGS.get(root);
        }
    }

    static void attach(View root, ViewDataBinding binding) {
        synchronized (BINDINGS) {
            BINDINGS.put(root, binding);
        }
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return mapper;
    }
}
