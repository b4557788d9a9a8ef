package com.ch999.jiujibase.view

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Asks for a verification code before a rush booking, or for the code of the captcha [image]
 * shown above the input; [onCode] gets the typed code.
 */
class CodeVerifyDialog(context: Context, private val image: Bitmap? = null, private val onCode: (String) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = "请输入验证码"
            gravity = Gravity.CENTER
        })
        image?.let { root.addView(ImageView(context).apply { setImageBitmap(it) }) }
        val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT }
        root.addView(input)
        root.addView(Button(context).apply {
            text = "确定"
            // An empty code is not sent.
            setOnClickListener {
                val code = input.text.toString().trim()
                if (code.isNotEmpty()) onCode(code)
            }
        })
        setContentView(root)
    }
}
