package guide.overlay

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.d
import com.ch999.home.databinding.LayoutServiceGuideLayer1Binding

/**
 * Matches HomeGuideLayer except for its layout binding and c returning 48 instead of 32.
 */
class ServiceGuideLayer(
    val callback: () -> Unit
) : d {
    override fun b(inflater: LayoutInflater): View {
        val view: View = LayoutServiceGuideLayer1Binding.inflate(inflater).apply {
            next.setOnClickListener {
                callback.invoke()
            }
        }.root

        return view
    }

    override fun a() = 4
    override fun c() = 48
    override fun d() = 0
    override fun e() = 0
}
