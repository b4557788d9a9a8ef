/*
 * Holds a clipboard on/off flag and its associated link as mutable properties.
 */
package com.ch999.user.model

data class ClipboardPermissionInfo(
    //剪切板开关
    var clipboardSwitch: Boolean,
    //剪切板连接
    var link: String
)
