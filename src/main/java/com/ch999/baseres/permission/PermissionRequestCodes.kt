/*
 * Defines integer keys 4097–4104 for looking up PermissionDescBean entries; only 4101 has a
 * built-in entry.
 */
package com.ch999.baseres.permission

object PermissionRequestCodes {
    const val REQUEST_CODE_4097 = 4097
    const val REQUEST_CODE_4098 = 4098
    const val REQUEST_CODE_4099 = 4099
    const val REQUEST_CODE_4100 = 4100
    const val REQUEST_CODE_4101 = 4101
    const val REQUEST_CODE_4102 = 4102
    const val REQUEST_CODE_4103 = 4103
    const val REQUEST_CODE_4104 = 4104
}
