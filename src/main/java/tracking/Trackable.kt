package tracking

/**
 * The life of the entries of a key-value cache, apart from reading and writing them: dropping a
 * key (remove, delete, evict), making it stale (expire, invalidate), renewing it (refresh, touch),
 * and dropping everything (clear).
 */
interface Trackable {
    fun remove(key: String)

    fun delete(key: String)

    fun evict(key: String)

    fun expire(key: String)

    fun invalidate(key: String)

    fun refresh(key: String)

    fun touch(key: String)

    fun clear()
}
