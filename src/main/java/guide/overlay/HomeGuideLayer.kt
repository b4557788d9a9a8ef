package guide.overlay

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.ch999.home.databinding.LayoutHomeGuideLayer1Binding

/**
 * A fresh view is inflated on every getView call, and each tap on next invokes callback.
 */
class HomeGuideLayer(
    val callback: () -> Unit
) : Component {
    override fun getView(inflater: LayoutInflater): View {
        val view: View = LayoutHomeGuideLayer1Binding.inflate(inflater).apply {
            next.setOnClickListener {
                callback.invoke()
            }
        }.root

        return view
    }

    override fun getAnchor() = 4
    override fun getFitPosition() = 32
    override fun getXOffset() = 0
    override fun getYOffset() = 0
}
