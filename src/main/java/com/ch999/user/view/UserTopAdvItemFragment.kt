package com.ch999.user.view

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.user.R
import com.ch999.user.model.NewUserCenterData
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader

/**
 * One ad of the VIP-club carousel: its picture with title and description in the given colours;
 * a tap opens its link.
 */
class UserTopAdvItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_user_top_adv_item, container, false)
        val item = arguments?.getSerializable(KEY_ITEM) as? NewUserCenterData.HeadAdvertisingBean.ItemsBean ?: return view
        ImageLoader.load(item.image, view.findViewById<ImageView>(R.id.iv_image))
        showText(view.findViewById(R.id.tv_title), item.titleAttribute?.content, item.titleAttribute?.color)
        showText(view.findViewById(R.id.tv_desc), item.desAttribute?.content, item.desAttribute?.color)
        view.setOnClickListener { Router.RouterBuilder().url(item.link).from(context).go() }
        return view
    }

    private fun showText(textView: TextView?, text: String?, color: String?) {
        textView ?: return
        textView.text = text
        if (!TextUtils.isEmpty(color)) {
            try {
                textView.setTextColor(Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                // a colour the server got wrong keeps the default one
            }
        }
    }

    companion object {
        private const val KEY_ITEM = "item"

        @JvmStatic
        fun newInstance(item: NewUserCenterData.HeadAdvertisingBean.ItemsBean): UserTopAdvItemFragment {
            val fragment = UserTopAdvItemFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_ITEM, item) }
            return fragment
        }
    }
}
