package com.ch999.product.data;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The module's local table store (the Realm runtime can't run here): one list of rows per class,
 * kept for the life of the process.
 */
public class ProductRealmOperation {
    private static ProductRealmOperation instance;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public static synchronized ProductRealmOperation getInstance() {
        if (instance == null) {
            instance = new ProductRealmOperation();
        }
        return instance;
    }

    private synchronized List<Object> table(Class<?> cls) {
        List<Object> rows = tables.get(cls);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(cls, rows);
        }
        return rows;
    }

    /** All rows of cls ordered by the given field (compared as text). */
    @SuppressWarnings("unchecked")
    public synchronized <T> RealmResults<T> findAll(Class<T> cls, final String field, Sort sort) {
        List<T> rows = new ArrayList<>((Collection<T>) table(cls));
        Comparator<T> byField = new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return String.valueOf(valueOf(a, field)).compareTo(String.valueOf(valueOf(b, field)));
            }
        };
        rows.sort(sort == Sort.DESCENDING ? byField.reversed() : byField);
        return new RealmResults<>(rows);
    }

    private static Object valueOf(Object row, String field) {
        try {
            Field f = row.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(row);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized void save(Object row) {
        table(row.getClass()).add(row);
    }

    public synchronized void insertAll(Collection<?> rows) {
        for (Object row : rows) {
            save(row);
        }
    }

    public synchronized void clearTable(Class<?> cls) {
        table(cls).clear();
    }

    /** Removes every stored search of this keyword. */
    public synchronized void deleteSearchHistoryFromTable(String key) {
        Iterator<Object> it = table(ProductSearchHistoryEntity.class).iterator();
        while (it.hasNext()) {
            ProductSearchHistoryEntity row = (ProductSearchHistoryEntity) it.next();
            if (key != null && key.equals(row.getSearchKey())) {
                it.remove();
            }
        }
    }
}
