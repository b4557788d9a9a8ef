/*
 * Shows text toasts from any thread, with either the platform's plain toast or a custom layout
 * whose TextView gets the text. A ToastBuilder holds the style, and build() makes a FastToast that
 * creates one Toast on first show and reuses it afterwards. Calls from other threads are posted to
 * a shared main-looper Handler.
 */
package com.talraro.fastandroid.fast

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.talraro.fastandroid.AppContextHolder

/**
 * toast
 */
class FastToast private constructor(builder: ToastBuilder) {
    private val context = AppContextHolder.getAppContext()
    private val builder: ToastBuilder = builder
    /**
     * Created once by ensureToast, so builder changes made after the first show have no effect.
     */
    private var toast: Toast? = null
    /**
     * Set only for custom layouts; if tvId is not found it stays null and the toast shows without
     * the new text.
     */
    private var textView: TextView? = null

    /**
     * Duration 0 equals Toast.LENGTH_SHORT; gravity 0 keeps the platform's default position.
     */
    class ToastBuilder(isDefault: Boolean, layoutId: Int, tvId: Int) {
        private var isDefault: Boolean = isDefault
        private var layoutId: Int = layoutId
        private var tvId: Int = tvId

        private var duration = 0
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0

        fun build() = FastToast(this)

        fun getDuration() = duration

        fun getGravity() = gravity

        fun getOffsetX() = offsetX

        fun getOffsetY() = offsetY

        fun getLayoutId() = layoutId

        fun getTvId() = tvId

        fun isDefault() = isDefault

        fun setDefault(isDefault: Boolean) { this.isDefault = isDefault }
        fun withDuration(duration: Int) = this.apply { this.duration = duration }
        fun setDuration(duration: Int) { this.duration = duration }
        fun withOffset(gravity: Int, offsetX: Int, offsetY: Int) = this.apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setGravity(gravity: Int) { this.gravity = gravity }
        fun setLayoutId(layoutId: Int) { this.layoutId = layoutId }
        fun setOffsetX(offsetX: Int) { this.offsetX = offsetX }
        fun setOffsetY(offsetY: Int) { this.offsetY = offsetY }
        fun setTvId(tvId: Int) { this.tvId = tvId }
    }

    private fun ensureToast() {
        if (toast == null) {
            if (builder.isDefault()) {
                // Empty text is only a placeholder; showOnUi calls setText before each show.
                toast = Toast.makeText(context, "", builder.getDuration())
            } else {
                // A null root inflates the layout detached, since the toast owns the view.
                val inflate = LayoutInflater.from(context).inflate(builder.getLayoutId(), null)
                textView = inflate.findViewById(builder.getTvId())
                toast = Toast(context)
                toast!!.view = inflate
                toast?.duration = builder.getDuration()
            }
            // Example: withOffset(Gravity.BOTTOM, 0, 100) places it 100 px above the bottom.
            if (builder.getGravity() != 0) {
                toast?.setGravity(builder.getGravity(), builder.getOffsetX(), builder.getOffsetY())
            }
        }
    }

    private fun showOnUi(text: String) {
        ensureToast()
        if (builder.isDefault()) {
            toast?.setText(text)
            toast?.show()
        } else {
            textView?.text = text
            toast?.show()
        }
    }

    /**
     * getString throws for an unknown id; an empty resource string is ignored by showText.
     */
    fun showResId(resId: Int) {
        showText(context.getString(resId))
    }

    fun showText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        // The toast is only touched on the main thread; a worker-thread call is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnUi(text!!)
        } else {
            mainHandler.post { showOnUi(text!!) }
        }
    }

    companion object {
        internal val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Built on the first getDefault call, so AppContextHolder must be initialised by then.
         */
        private val defaultToast: FastToast by lazy {
            val toastBuilder = newDefaultBuilder()
            toastBuilder.build()
        }

        fun getDefault(): FastToast {
            return defaultToast
        }

        fun newDefaultBuilder(): ToastBuilder {
            return ToastBuilder(true, 0, 0)
        }

        fun newBuilder(layoutId: Int, tvId: Int): ToastBuilder {
            return ToastBuilder(false, layoutId, tvId)
        }
    }
}
