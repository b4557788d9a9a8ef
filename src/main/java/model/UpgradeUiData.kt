package model

/**
 * Look of the upgrade screen, given by the app through UpgradeManager.setUiDataValue. Colours are
 * "#RRGGBB" texts, radii in dp.
 */
data class UpgradeUiData(
    val style: Int = 1,
    val logoRes: Int? = null,
    val backgroundStartColor: String? = null,
    val backgroundEndColor: String? = null,
    val buttonStartColor: String? = null,
    val buttonEndColor: String? = null,
    val buttonTextColor: String? = null,
    val cancelTextColor: String? = null,
    val cornerRadius: Float = 0f,
    val buttonCornerRadius: Float = 0f
)
