package model

import java.io.Serializable

/**
 * Update check result (data of saasManager getUpdateVersion/v2); passed to the upgrade screen and
 * the download service as a Serializable extra.
 */
data class UpdateInfo(
    var title: String? = null,
    var versionName: String? = null,
    var description: String? = null,
    var url: String? = null,
    var isForced: Boolean = false,
    var arm64Download: Boolean = false,
    var cancel: String? = null,
    var confirm: String? = null,
    // set locally from UpgradeManager.isDownloadBackground(), not by the server
    var downloadBackground: Boolean = false
) : Serializable
