package com.ch999.imjiuji.widget

import android.view.View
import android.widget.EditText
import com.ch999.imjiuji.R

/**
 * The chat's input row (layout part im_chat_input_panel): the text field and its send button.
 */
class ChatInputPanel(private val root: View) {
    val etChat: EditText = root.findViewById(R.id.et_chat)
    val btnSend: View = root.findViewById(R.id.btn_send)

    fun showPanel() {
        root.visibility = View.VISIBLE
    }

    /** Shows the row again with an empty field. */
    fun resetPanel() {
        etChat.setText("")
        showPanel()
    }

    fun enableInput() {
        etChat.isEnabled = true
        btnSend.isEnabled = true
    }
}
