package com.ch999.upload.library

import com.google.gson.annotations.SerializedName

/** The file server's answer to an upload; the stored file's full address comes as filePath. */
data class FileUploadResult(
    val fid: String = "",
    @SerializedName("filePath") val fileUrl: String = "",
    val fileRelativePath: String = "",
    val fileName: String = "",
    val size: Long = 0
)
