/*
 * Carries one belongFlag value, and instances compare equal when their flags match.
 */
package com.ch999.user.model

data class UnionPermissionData(
    val belongFlag: Boolean
)
