package touch

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch handling for the clear icon drawn at the end of a text field: a touch inside the icon
 * (widened by horizontalPadding on each side) is consumed, and lifting the finger there calls the
 * click listener given by listenerProvider. With no icon or no listener, touches pass through.
 */
class ClearIconTouchHandler(
    private val view: TextView,
    private val horizontalPadding: Int,
    private val iconProvider: () -> Drawable?,
    private val listenerProvider: () -> View.OnClickListener?
) {

    fun onTouch(event: MotionEvent): Boolean {
        val icon = iconProvider() ?: return false
        val listener = listenerProvider() ?: return false
        val iconWidth = icon.intrinsicWidth
        val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val x = event.x
        val inside = if (rtl) {
            x <= iconWidth + horizontalPadding * 2
        } else {
            x >= view.width - iconWidth - horizontalPadding * 2
        }
        if (!inside) return false
        if (event.action == MotionEvent.ACTION_UP) {
            listener.onClick(view)
        }
        return true
    }
}
