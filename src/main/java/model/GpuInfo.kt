package model

/**
 * GPU strings read from GL10 by GpuInfoRenderer; empty until a surface has been created.
 */
data class GpuInfo(
    val renderer: String? = null,
    val vendor: String? = null,
    val version: String? = null,
    val extensions: String? = null
) {
    fun isValid(): Boolean = !renderer.isNullOrEmpty()
}
