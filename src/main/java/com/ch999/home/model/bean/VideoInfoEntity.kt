/*
 * Holds parsed video metadata and per-resolution play URLs, and turns those URLs into player
 * SpeedOption entries.
 */
package com.ch999.home.model.bean

import player.SpeedOption

class VideoInfoEntity {
    var downloadPath: String? = null
    var framePath: String? = null
    var fid: String? = null
    var videoInfo: VideoInfoBean? = null
    var playPath: List<PlayPathBean>? = null

    class VideoInfoBean {
        var duration: Double = 0.0
        var lastModified: String? = null
    }

    class PlayPathBean {
        var resolution: String? = null
        var url: String? = null
    }

    //默认分辨率
    val defaultResolution: String = "480p";

    /**
     * 获取视频播放列表
     */
    fun getVideoPlayList(): List<SpeedOption>? {
        // A null playPath yields null; the boolean passed is true only where resolution equals
        // "480p", and a null resolution becomes an empty string.
        return playPath?.map {
            SpeedOption(
                it.resolution ?: "",
                it.url,
                it.resolution ?: "",
                defaultResolution == it.resolution
            )
        }?.toMutableList()
    }
}
