/*
 * Builds the table of explanation texts that PermissionRequestView shows for each request code and
 * installs it on the view's companion. Each entry pairs the Android permissions asked together
 * with a title and description from resources, formatted with the app's short name. Codes 4103 and
 * 4104 bundle camera, storage and audio under one shared combined title. AppInitializer's
 * requestPermissions uses the same codes.
 */
package ch999.app.UI.helper

import android.content.Context
import ch999.app.UI.R
import com.ch999.baseres.permission.PermissionDescBean
import com.ch999.baseres.permission.PermissionRequestView

object PermissionInfoRegistry {

    fun registerPermissionInfos(context: Context) {
        val resources = context.resources
        // Resolved on each call, so the texts follow the locale of the context passed in.
        val appName = resources.getString(R.string.comp_pririlix_short_name)
        // The descriptions are set through the companion object rather than on a single view
        // instance.
        val config = PermissionRequestView.Companion

        // The map is keyed by request code, and assigning a code again would overwrite the earlier
        // entry. It is filled in full before the single setPermissionDescs call at the end. The
        // combined descriptions pass appName two and three times as format arguments.
        val permissionDescs = mutableMapOf<Int, PermissionDescBean>()

        // 相机权限
        permissionDescs[4097] = PermissionDescBean(
            listOf(android.Manifest.permission.CAMERA),
            resources.getString(R.string.permission_camera_title, appName),
            resources.getString(R.string.permission_camera_desc, appName)
        )

        // 读取通讯录权限
        permissionDescs[4098] = PermissionDescBean(
            listOf(android.Manifest.permission.READ_CONTACTS),
            resources.getString(R.string.permission_read_contact_title, appName),
            resources.getString(R.string.permission_read_contact_desc, appName)
        )

        // 位置信息权限
        permissionDescs[4099] = PermissionDescBean(
            listOf(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ),
            resources.getString(R.string.permission_location_title, appName),
            resources.getString(R.string.permission_location_desc, appName)
        )

        // 录音权限
        permissionDescs[4100] = PermissionDescBean(
            listOf(android.Manifest.permission.RECORD_AUDIO),
            resources.getString(R.string.permission_record_audio_title, appName),
            resources.getString(R.string.permission_record_audio_desc, appName)
        )

        // 读写存储权限
        permissionDescs[4101] = PermissionDescBean(
            listOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            resources.getString(R.string.permission_read_write_storage_title, appName),
            resources.getString(R.string.permission_read_write_storage_desc, appName)
        )

        // 相机和存储权限
        permissionDescs[4103] = PermissionDescBean(
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            resources.getString(R.string.permission_combine_title, appName),
            resources.getString(R.string.permission_camera_storage_desc, appName, appName)
        )

        // 相机、存储和录音权限
        permissionDescs[4104] = PermissionDescBean(
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO
            ),
            resources.getString(R.string.permission_combine_title, appName),
            resources.getString(R.string.permission_audio_camera_storage_desc, appName, appName, appName)
        )

        // 设置权限描述
        config.setPermissionDescs(permissionDescs)
    }
}
