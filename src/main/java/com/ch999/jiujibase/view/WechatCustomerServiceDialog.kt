/*
 * A bottom-anchored dialog that loads and lists a store's customer-service contacts. The caller
 * must call setShopId before show. show opens the dialog and a loading spinner, then requests the
 * list from MallApi. On success it fills the RecyclerView and, if no tip text is already set, the
 * tip text. A loading flag stops a second request while one is still running. showWarning changes
 * the dialog into a notice whose confirm button closes the top activity.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.adapter.WechatServiceAdapter
import com.ch999.jiujibase.data.CustomerServiceBean
import com.ch999.jiujibase.data.StoreCustomerService
import com.ch999.jiujibase.databinding.DialogWechatCustomerServiceBinding
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonResponseCallback
import okhttp3.Call

class WechatCustomerServiceDialog(val context: Context) : BaseDialog(context) {

	private var loading: Boolean = false

	private var shopId: String = ""

	private val loadingDialog by lazy { LoadingDialog(context) }

	private val requestClient by lazy { MallApi() }

	private val binding by lazy { DialogWechatCustomerServiceBinding.inflate(LayoutInflater.from(context)) }

	private val adapter by lazy {
		// The adapter is attached to the RecyclerView on first use, which is the first successful
		// response.
		WechatServiceAdapter().also { adapter ->
			binding.rvService.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			binding.rvService.adapter = adapter
		}
	}


	init {
		binding.root.background = RoundButtonDrawable().apply {
			setColor(Color.WHITE)
			val corner = SizeUtils.dp2px(15f)
			val empty = 0
			// The white background has two corners of 15dp radius and two square corners.
			setPerCornerRadii(corner, corner, empty, empty)
		}

		setWidth(ScreenUtils.getScreenWidth())
		// The height is the screen height minus 249dp.
		setHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(249f))
		setCustomView(binding.root)
		setPosition(0)
		create()

		binding.ivClose.setOnClickListener {
			dismiss()
		}
	}

	/**
	 * 显示前需先设置门店 ID，显示时请求该门店的客服列表
	 */
	override fun show() {
		// Without a shop ID the call fails with an exception instead of sending an empty request.
		if (shopId.isNullOrEmpty()) {
			throw NullPointerException("请调用 setShopId 方法设置门店 ID ,再调用 show")
		}
		// While a request is still in flight, repeat calls neither reopen the dialog nor send
		// another request.
		if (loading) {
			return
		}
		loading = true
		super.show()
		loadingDialog.show()
		requestClient.getSpecialUsers(shopId, object : JsonResponseCallback<StoreCustomerService>(context) {
			override fun onSucc(response: StoreCustomerService, msg: String?, extra: String?, code: Int) {
				loadingDialog.dismiss()
				setServices(response.data)
				// Tip text already set, for example by showWarning, keeps priority over the
				// server's comment.
				if (binding.tvTip.text.isNullOrEmpty()) {
					binding.tvTip.visibility = if (response.comment.isNullOrEmpty()) {
						View.GONE
					} else {
						View.VISIBLE
					}
					binding.tvTip.text = response.comment
				}
				loading = false
			}

			override fun onError(call: Call, e: Exception, code: Int) {
				loadingDialog.dismiss()
				ToastUtils2.show(context, e.message)
				// loading is reset on both paths, so show can request again after either a success
				// or an error.
				loading = false
			}
		})
	}

	fun setShopId(aredId: String) {
		shopId = aredId

		// Clearing the tip lets the next response supply its comment.
		binding.tvTip.text = ""
	}

	/**
	 * 显示提示内容，隐藏关闭按钮，点击确认按钮关闭当前页面
	 */
	fun showWarning(title: String) {
		binding.tvTip.visibility = View.VISIBLE
		binding.tvTip.text = title

		binding.btnConfirm.visibility = View.VISIBLE
		binding.ivClose.visibility = View.GONE
		binding.tvTitle.text = "温馨提示"

		binding.btnConfirm.setOnClickListener {
			// Confirm closes whichever activity is on top, not just this dialog.
			ActivityUtils.getTopActivity().finish()
		}
	}

	private fun setServices(list: List<CustomerServiceBean>?) {
		adapter.setList(list)
	}
}
