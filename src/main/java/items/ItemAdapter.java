package items;

/**
 * Items of a wheel-style picker: a count, the item at an index and the index of an item.
 */
public interface ItemAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
