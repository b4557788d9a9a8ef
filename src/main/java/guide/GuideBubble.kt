package guide

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.binioter.guideview.Component

/**
 * A guide step's bubble under its highlighted target: a text and its buttons; "下一步" answers
 * true, "跳过" false (the user ends the guide).
 */
abstract class GuideBubble(private val text: String, private val onResult: ((Boolean) -> Unit)?) : Component {

    override fun getView(inflater: LayoutInflater): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(TextView(context).apply { setText(this@GuideBubble.text); setTextColor(Color.parseColor("#333333")) })
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        if (onResult != null) {
            buttons.addView(button(inflater, "跳过") { onResult.invoke(false) })
            buttons.addView(button(inflater, "下一步") { onResult.invoke(true) })
        } else {
            buttons.addView(button(inflater, "我知道了", null))
        }
        layout.addView(buttons)
        return layout
    }

    private fun button(inflater: LayoutInflater, label: String, click: (() -> Unit)?): TextView =
        TextView(inflater.context).apply {
            text = label
            setTextColor(Color.parseColor("#F21C1C"))
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            click?.let { c -> setOnClickListener { c() } }
        }

    override fun getAnchor(): Int = 4

    override fun getFitPosition(): Int = 48

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 10
}
