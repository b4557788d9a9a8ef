/*
 * Nests system configuration as tenant, then share info, which carries only the image URL string
 * mpImgUrl.
 */
package com.ch999.cart.model

data class SystemConfigBean(
    val tenant: TenantBean
) {
    data class TenantBean(
        val shareInfo: ShareInfoBean
    ) {
        data class ShareInfoBean(
            val mpImgUrl: String
        )
    }
}
