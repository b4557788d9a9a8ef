package objects

/** Objects kept under keys; an expired key reads as absent. */
interface ObjectStore {
    fun <T> put(key: String, value: T?)

    fun <T> get(key: String, classOfT: Class<T>): T?

    fun remove(key: String)

    /** Marks the key's object as expired now. */
    fun expire(key: String)

    /** Makes the key's object unexpired again. */
    fun refresh(key: String)

    fun clear()
}
