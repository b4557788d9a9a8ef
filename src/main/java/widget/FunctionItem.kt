package widget

import android.view.View

/**
 * A row of the tools' function list: a tap runs [clickListener] when set, otherwise opens [route].
 */
data class FunctionItem(
    val title: String,
    val iconResId: Int,
    val route: String = "",
    val topMargin: Boolean = false,
    val hideDivider: Boolean = false,
    val clickListener: View.OnClickListener? = null
)
