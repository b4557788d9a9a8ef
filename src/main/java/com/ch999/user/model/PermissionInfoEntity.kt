/*
 * Describes one permission entry; it is enabled by default and clipLink is empty unless one is
 * given.
 */
package com.ch999.user.model

data class PermissionInfoEntity(
    var permissionIc: Int,
    var permissionName: String,
    var permissionDec: String,
    var permission: String,
    var enable: Boolean = true,
    var clipLink: String = "",
)
