// Stand-in for Realm's io.realm.RealmResults (Realm runtime, native); host stand-in: does nothing a device would.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The rows a query found, as a read-only list. */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    public RealmResults(Collection<? extends E> rows) {
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
