package widget

/**
 * One labelled value shown on a home-screen widget item.
 */
data class WidgetItemInfo(
    val title: String,
    val value: String
)
