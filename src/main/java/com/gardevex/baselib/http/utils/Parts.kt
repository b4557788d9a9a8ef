package com.gardevex.baselib.http.utils

import android.net.Uri
import java.io.File

class FilePart(val key: String, val fileName: String, val file: File?)

class ByteArrayPart(val key: String, val fileName: String, val bytes: ByteArray?)

class UriPart(val key: String, val fileName: String, val uri: Uri?)
