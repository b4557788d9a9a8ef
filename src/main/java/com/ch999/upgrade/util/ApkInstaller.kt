package com.ch999.upgrade.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded APK to the system package installer.
 */
object ApkInstaller {
    private const val MIME_APK = "application/vnd.android.package-archive"

    /** Authority of the FileProvider declared in the manifest for the APK folder. */
    fun authority(context: Context) = context.packageName + ".upgrade.fileprovider"

    fun install(file: File, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, authority(context), file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, MIME_APK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
