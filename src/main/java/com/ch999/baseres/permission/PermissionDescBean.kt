/*
 * Holds the permission names to request together with a title and description.
 */
package com.ch999.baseres.permission

data class PermissionDescBean(
    val permissions: List<String>,
    val title:String,
    val desc:String
)
