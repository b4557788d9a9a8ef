package com.ch999.upload.library

/** The file server's answer to an upload. */
data class FileUploadResult(
    val fid: String = "",
    val fileUrl: String = "",
    val fileRelativePath: String = "",
    val fileName: String = "",
    val size: Long = 0
)
