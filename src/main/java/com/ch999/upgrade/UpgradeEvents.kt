package com.ch999.upgrade

import com.blankj.utilcode.util.SPUtils
import com.ch999.upgrade.observable.UpgradeObservable
import com.google.gson.Gson
import model.UpdateInfo

/**
 * What the user answered to update prompts (read by the prompt strategies) and the background
 * download switch, kept in the "upgrade" preferences.
 */
object UpgradeEvents {
    private const val KEY_RECORD = "day_record"
    private const val KEY_VERSION_GROUP = "version_group"
    private const val KEY_BACKGROUND = "background_download"

    /**
     * One answer to a prompt. isIgnored is true when the user confirmed the update: such a record
     * does not hold back later prompts, a declined one does.
     */
    data class Record(
        val versionName: String?,
        val timestamp: Long,
        val isIgnored: Boolean
    )

    data class VersionGroup(val items: List<Record>?)

    private val gson = Gson()

    private val prefs: SPUtils
        get() = SPUtils.getInstance("upgrade")

    private fun <T> read(key: String, type: Class<T>): T? =
        prefs.getString(key, "").takeIf { it.isNotEmpty() }?.let {
            runCatching { gson.fromJson(it, type) }.getOrNull()
        }

    /** The last answer, for the once-a-day strategy. */
    fun record(): Record? = read(KEY_RECORD, Record::class.java)

    /** The answers per version, for the once-per-version strategy. */
    fun versionGroup(): VersionGroup? = read(KEY_VERSION_GROUP, VersionGroup::class.java)

    /** Forgets all answers (the installed version is the newest). */
    fun reset() {
        prefs.remove(KEY_RECORD)
        prefs.remove(KEY_VERSION_GROUP)
    }

    fun loadBackground(): Boolean = prefs.getBoolean(KEY_BACKGROUND, false)

    fun saveBackground(background: Boolean) {
        prefs.put(KEY_BACKGROUND, background)
    }

    object Bus {
        /** Hands an event to the observers of UpgradeObservable. */
        fun post(event: Any) {
            UpgradeObservable.getInstance().notifyEvent(event)
        }

        fun onVersionStrategyResult(updateInfo: UpdateInfo, confirm: Boolean) {
            val record = Record(updateInfo.versionName, System.currentTimeMillis(), confirm)
            val items = versionGroup()?.items.orEmpty()
                .filter { it.versionName != updateInfo.versionName } + record
            prefs.put(KEY_VERSION_GROUP, gson.toJson(VersionGroup(items)))
        }

        fun onDayStrategyResult(updateInfo: UpdateInfo, confirm: Boolean) {
            val record = Record(updateInfo.versionName, System.currentTimeMillis(), confirm)
            prefs.put(KEY_RECORD, gson.toJson(record))
        }
    }
}
