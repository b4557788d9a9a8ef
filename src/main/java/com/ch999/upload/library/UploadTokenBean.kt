package com.ch999.upload.library

/**
 * A token for the file server: valid until expire (ms, 0 = unknown); host is the upload server it
 * belongs to ("" = the default one).
 */
data class UploadTokenBean(
    val expire: Long,
    val token: String,
    val host: String = ""
)
