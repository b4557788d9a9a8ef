package model

/**
 * Posted on UpgradeEvents.Bus when the background download of an APK has finished.
 */
data class DownloadComplete(val versionName: String?, val path: String?)
