package guide.overlay

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.d
import com.ch999.home.databinding.LayoutHomeGuideLayer1Binding

/**
 * A fresh view is inflated on every b call, and each tap on next invokes callback.
 */
class HomeGuideLayer(
    val callback: () -> Unit
) : d {
    override fun b(inflater: LayoutInflater): View {
        val view: View = LayoutHomeGuideLayer1Binding.inflate(inflater).apply {
            next.setOnClickListener {
                callback.invoke()
            }
        }.root

        return view
    }

    override fun a() = 4
    override fun c() = 32
    override fun d() = 0
    override fun e() = 0
}
