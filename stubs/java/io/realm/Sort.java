// Stand-in for Realm's io.realm.Sort (Realm runtime, native); host stand-in: does nothing a device would.
package io.realm;

/** Sort order of a query. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
