/*
 * Adds an end-side clear icon that empties the text when tapped. The icon is resolved once at
 * construction from the XML attribute, the existing end or right drawable, or a global default.
 * After that, each focus or text change recomputes visibility and puts the icon into or takes it
 * out of the end drawable slot. Touches reach a handler first, which reads the icon and listener
 * through suppliers.
 */
package com.ch999.lib.view.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import touch.ClearIconTouchHandler

open class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    /**
     * Read only during construction, so changes affect only views created afterwards.
     */
    companion object  ClearableEditTextDefaults{
        /**默认的 clearIcon drawable，可通过该变量设置全局的默认图标*/
        var defaultIconRes = R.drawable.ic_clearable_edit_text_default

        /**点击区域在文字内容基础上左右的 padding 值，可通过该变量设置全局的默认值*/
        var defaultPadding: Int? = null
        private const val DEFAULT_PADDING_DP = 10
    }
    /**
     * Until this is set, the visibility setter only records state, since the icon is not yet
     * resolved.
     */
    private var initialized = false
    private var clearIconTouchHandler: ClearIconTouchHandler? = null
    private var usesRelativeDrawables = false
    var clearIcon: Drawable? = null
    private var clearIconVisibleState = false
    var clearIconShowIgnoreFocus = false

    init {
        initAttributes(context, attrs)
    }

    /**
     * Assigned after the init block, so it is still null while initAttributes runs; it is read
     * only when the touch handler asks for it.
     */
    private val onClearClickListener = View.OnClickListener { view ->
        onClearIconClick(this@ClearableEditText, view)
    }

    private inline fun onClearIconClick(clearEditText: ClearableEditText, view: View) {
        // Clearing the text triggers onTextChanged, which then hides the icon.
        clearEditText.setText("")
    }

    /**清除按钮是否可见*/
    var clearIconVisible: Boolean
        get() = clearIconVisibleState
        set(visible) {
            clearIconVisibleState = visible
            if (!initialized) return
            val visibleClearIcon = if (visible) clearIcon else null

            // Relative slots are used when the icon came from drawableEnd or a start drawable is
            // set. Slot 2 is end or right, and the other three drawables are re-applied unchanged.
            if (usesRelativeDrawables || compoundDrawablesRelative[0] != null) {
                val relativeDrawables = compoundDrawablesRelative
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    relativeDrawables[0],
                    relativeDrawables[1],
                    visibleClearIcon,
                    relativeDrawables[3]
                )
            } else {
                val drawables = compoundDrawables
                setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    visibleClearIcon,
                    drawables[3]
                )
            }
        }

    /**
     * Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).plus(0.5f).toInt()
    }

    /**
     * Icon priority is the clearIcon attribute, then drawableEnd, then drawableRight, then
     * defaultIconRes; a resource id of 0 leaves the icon null.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText)
                .also {
                    clearIcon = it.getDrawable(R.styleable.ClearableEditText_clearIcon)
                    clearIconShowIgnoreFocus = it.getBoolean(
                        R.styleable.ClearableEditText_clearIconShowIgnoreFocus,
                        clearIconShowIgnoreFocus
                    )
                }
                .recycle()
        }

        if (clearIcon == null) {
            // 尝试从 compoundDrawablesRelative 中取 drawableEnd
            clearIcon = compoundDrawablesRelative[2]?.let { drawable ->
                usesRelativeDrawables = true
                drawable
            }
        }

        if (clearIcon == null) {
            // 尝试从 compoundDrawables 中取 drawableRight
            clearIcon = compoundDrawables[2]
        }

        if (clearIcon == null && defaultIconRes != 0) {
            // 如果仍然没有找到，则使用默认的 icon
            clearIcon = ContextCompat.getDrawable(context, defaultIconRes)
        }

        val horizontalPadding = defaultPadding ?: dpToPx(context, DEFAULT_PADDING_DP)
        // Suppliers let later icon or visibility changes take effect without a new handler; the
        // listener is null while the icon is missing or hidden.
        clearIconTouchHandler = ClearIconTouchHandler(
            this,
            horizontalPadding,
            { clearIcon },
            {
                if (clearIcon != null && clearIconVisible) onClearClickListener else null
            }
        )

        // Only a zero end padding is replaced, using the same value passed to the touch handler.
        if (paddingEnd == 0)
            setPaddingRelative(paddingStart, paddingTop, horizontalPadding, paddingBottom)

        // This must come before the first update, or the setter would return before placing the
        // icon.
        initialized = true
        updateClearIconVisibility()
    }

    /**
     * The icon always shows in the layout editor. Otherwise it needs text plus either focus or the
     * ignore-focus flag, so an unfocused field with text abc and the flag false stays hidden.
     */
    protected open fun updateClearIconVisibility() {
        clearIconVisible = isInEditMode ||
            ((clearIconShowIgnoreFocus || hasFocus()) && !TextUtils.isEmpty(text))
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        updateClearIconVisibility()
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIconVisibility()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // If the handler consumes the touch, normal edit-text handling is skipped.
        return clearIconTouchHandler?.onTouch(event) == true || super.onTouchEvent(event)
    }

}
