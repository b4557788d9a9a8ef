package com.ch999.user.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.ch999.commonUI.ToastUtils2
import com.ch999.user.R
import com.ch999.user.presenter.UserCenterPresenter
import com.ch999.user.request.UserCenterCallbacks

/**
 * Feedback (from settings): the text and a contact go to clientComments/giveOpinion through
 * UserCenterPresenter.submitForm, which hands its two texts on as the comment and the contact.
 */
class FeedbackActivity : AppCompatActivity(), UserCenterCallbacks.UserCenterView {
    private lateinit var presenter: UserCenterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        presenter = UserCenterPresenter(this)
        val etContent = findViewById<EditText>(R.id.et_content)!!
        val etContact = findViewById<EditText>(R.id.et_contact)!!
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener {
            val content = etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils2.show(this, "请填写您的意见")
            } else {
                presenter.submitForm(this, content, etContact.text.toString().trim())
            }
        }
    }

    override fun onSucc(data: Any?) {
        ToastUtils2.show(this, "感谢您的反馈")
        finish()
    }

    override fun onFail(errorMsg: String?) {
        ToastUtils2.show(this, errorMsg)
    }

    override fun showUserCenter(data: Any?) {}
}
