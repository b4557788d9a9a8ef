/*
 * Immutable data for one widget entry; info3 may be absent, and percentage defaults to 0.
 */
package widget

data class WidgetItemBean(
    val type: Int,
    val title: String,
    val titleResId: Int,
    val bottomRightResId: Int,
    val subInfo: WidgetItemInfo,
    val info1: WidgetItemInfo,
    val info2: WidgetItemInfo,
    val info3: WidgetItemInfo? = null,
    val percentage: Int = 0
)
