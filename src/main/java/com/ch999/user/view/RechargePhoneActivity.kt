package com.ch999.user.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.user.R
import com.ch999.user.adapter.RechargePhoneAdapter
import com.ch999.user.model.CommitOrderRequestEntity
import com.ch999.user.model.RechargeListEntity
import com.ch999.user.request.UserCenterRequest
import com.gardevex.mylib.Routers.Router
import okhttp3.Call
import router.Route

/**
 * Phone top-up: the amounts offered for a number (UserCenterRequest.getRechargeList), one picked,
 * then the top-up order is placed and opened at the cashier.
 */
@Route(value = ["rechargePhone"])
class RechargePhoneActivity : AppCompatActivity() {
    private val request = UserCenterRequest()
    private val items = mutableListOf<RechargeListEntity.RechargeListBean>()
    private val adapter = RechargePhoneAdapter(items)
    private lateinit var etPhone: EditText
    private lateinit var tvOperator: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge_phone)
        etPhone = findViewById<EditText>(R.id.et_phone)!!
        tvOperator = findViewById<TextView>(R.id.tv_operator)!!
        val list = findViewById<RecyclerView>(R.id.rv_recharge)!!
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            items.forEachIndexed { i, item -> item.select = i == position }
            adapter.notifyDataSetChanged()
        }
        findViewById<Button>(R.id.btn_query)!!.setOnClickListener { loadAmounts() }
        findViewById<Button>(R.id.btn_submit)!!.setOnClickListener { submit() }
        loadAmounts()
    }

    private fun loadAmounts() {
        request.getRechargeList(this, etPhone.text.toString().trim(), object : JsonResponseCallback<RechargeListEntity>(this@RechargePhoneActivity) {
            override fun onSucc(data: RechargeListEntity, extraData: String?, extraMsg: String?, id: Int) {
                if (etPhone.text.isEmpty() && !data.phone.isNullOrEmpty()) etPhone.setText(data.phone)
                tvOperator.text = listOfNotNull(data.province, data.operator).joinToString(" ")
                adapter.setList(data.rechargeList ?: emptyList())
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@RechargePhoneActivity, e.message)
            }
        })
    }

    private fun submit() {
        val picked = items.firstOrNull { it.select } ?: return
        request.submitRechargeOrder(this, etPhone.text.toString().trim(), picked.value, object : JsonResponseCallback<CommitOrderRequestEntity>(this@RechargePhoneActivity) {
            override fun onSucc(data: CommitOrderRequestEntity, extraData: String?, extraMsg: String?, id: Int) {
                val extras = Bundle()
                extras.putString("orderNo", data.orderId)
                Router.RouterBuilder().setPath(PririlixRoutes.ORDER_PAY).extras(extras).from(this@RechargePhoneActivity).go()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@RechargePhoneActivity, e.message)
            }
        })
    }
}
