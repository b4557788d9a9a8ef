/*
 * Presents the inclusive integer range start to end as wheel items, computing each value from its
 * index instead of storing a list.
 */
package adapter;

public class RangeAdapter implements com.contrarywind.adapter.WheelAdapter {

    private int start;
    private int end;

    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemsCount() {
        // Both bounds count: start 1 and end 12 give 12 items.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return start + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument throws during the cast or unboxing, which is caught
            // so the method returns -1.
            return (Integer) o - start;
        } catch (Exception ignored) {
        }
        return -1;
    }

}
