/*
 * Supplies a guide-overlay component whose inflated layout has a next button wired to the
 * callback, placed by fixed anchor and fit constants.
 */
package guide.overlay

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.ch999.home.databinding.LayoutServiceGuideLayer1Binding

/**
 * Matches HomeGuideLayer except for its layout binding and getFitPosition returning 48 instead of 32.
 */
class ServiceGuideLayer(
    val callback: () -> Unit
) : Component {
    override fun getView(inflater: LayoutInflater): View {
        val view: View = LayoutServiceGuideLayer1Binding.inflate(inflater).apply {
            // The listener is attached to each newly inflated view, so every tap on any view
            // returned runs the callback again.
            next.setOnClickListener {
                callback.invoke()
            }
        }.root

        return view
    }

    override fun getAnchor() = 4
    override fun getFitPosition() = 48
    /**
     * Zero offsets leave the layer exactly where the anchor and fit position put it.
     */
    override fun getXOffset() = 0
    override fun getYOffset() = 0
}
