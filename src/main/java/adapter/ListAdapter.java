/*
 * Adapts a List to the wheel picker's WheelAdapter, keeping a reference to the caller's list so
 * later changes to it show through.
 */
package adapter;

import java.util.List;

public class ListAdapter<T> implements com.contrarywind.adapter.WheelAdapter {

    private List<T> items;

    public ListAdapter(List<T> list) {
        this.items = list;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // Out-of-range indexes, such as -1 or size(), give an empty string rather than an
        // exception.
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

}
