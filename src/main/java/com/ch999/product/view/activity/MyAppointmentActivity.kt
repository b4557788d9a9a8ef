package com.ch999.product.view.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.data.MyAppointmentEntity
import com.ch999.product.presenter.AppointmentPresenter
import product.contract.ProductHeaderView
import router.Route

/**
 * 我的预约: the user's product bookings (products/myBooking), each of which can be cancelled
 * (products/delMyBooking) or bought (one into the cart, tmpBasket/add); after either the list is
 * asked for again.
 */
@Route(value = ["https://m.shop.example/member/mybooking", "https://m.mall.example/member/mybooking"])
class MyAppointmentActivity : PririlixBaseActivity(), ProductHeaderView {

    private lateinit var list: LinearLayout
    private lateinit var presenter: AppointmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list_page)
        setUp()
    }

    override fun setUp() {
        findViewById<TextView>(R.id.page_title).text = "我的预约"
        list = findViewById(R.id.page_list)
        presenter = AppointmentPresenter(this)
        presenter.loadAppointments(this)
    }

    override fun refreshView() {}

    override fun onSucc(data: Any?) {
        list.removeAllViews()
        @Suppress("UNCHECKED_CAST")
        for (item in data as? List<MyAppointmentEntity> ?: emptyList()) {
            val row = layoutInflater.inflate(R.layout.item_my_appointment, list, false)
            row.findViewById<TextView>(R.id.appointment_name).text = item.productName
            row.findViewById<View>(R.id.appointment_cancel).setOnClickListener { presenter.loadAppointmentStatus(this, item.id) }
            row.findViewById<View>(R.id.appointment_buy).setOnClickListener { presenter.addAppointment(this, item.ppid, 1) }
            list.addView(row)
        }
    }

    override fun onFail(errorMsg: String?) {
        ToastUtils2.showError(this, errorMsg)
    }

    /** The answer to a cancel or a buy. */
    override fun showMessage(msg: String?) {
        ToastUtils2.showToast(this, msg)
        presenter.loadAppointments(this)
    }
}
