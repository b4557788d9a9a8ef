package objectcache

import com.ch999.lib.jiujicache.converter.gson.GsonConverter
import com.ch999.lib.jiujicache.`object`.room.RoomStorage
import com.ch999.lib.jiujicache.`object`.room.Trackable
import objects.ObjectStore

/**
 * Objects as JSON rows in the Room cache table. A stored object does not expire by itself;
 * expire(key) ends it, refresh(key) renews it, and a read of an expired row deletes it and returns
 * null. Putting null removes the key.
 */
class ObjectCache(
    private val storage: RoomStorage,
    private val converter: GsonConverter
) : ObjectStore {

    override fun <T> put(key: String, value: T?) {
        if (value == null) {
            remove(key)
            return
        }
        storage.write(Trackable(key, converter.toJson(value), Long.MAX_VALUE))
    }

    override fun <T> get(key: String, classOfT: Class<T>): T? {
        val entry = storage.read(key) ?: return null
        if (entry.expireTime <= System.currentTimeMillis()) {
            storage.delete(entry)
            return null
        }
        return converter.fromJson(entry.value, classOfT)
    }

    override fun remove(key: String) {
        storage.read(key)?.let { storage.delete(it) }
    }

    override fun expire(key: String) {
        storage.read(key)?.let { storage.write(it.copy(expireTime = System.currentTimeMillis())) }
    }

    override fun refresh(key: String) {
        storage.read(key)?.let { storage.write(it.copy(expireTime = Long.MAX_VALUE)) }
    }

    override fun clear() {
        storage.clear()
    }
}
