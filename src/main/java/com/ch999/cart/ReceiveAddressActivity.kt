package com.ch999.cart

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.request.AddressApi
import app.cart.request.OrderApi
import com.ch999.cart.model.AddressParseBean
import com.ch999.commonModel.ProvinceData
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.AddressBean
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.jiujibase.view.SelectCityView
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import router.Route

/**
 * The delivery addresses: the list (member/myAddress), where one is set as the default
 * (member/defaultAddress), and a form to add or edit one, set it as default or delete it. The form
 * picks the area from the area tree (area/allAreaTree/v1) and fills itself from pasted text
 * (area/parseAddress/v1). Opened with isAddNewAddress the form comes up empty and the page closes
 * once the new address is saved.
 */
@Route("ReceiveAddress")
class ReceiveAddressActivity : PririlixBaseActivity() {
    private val addressApi = AddressApi()
    private val orderApi by lazy { OrderApi(this) }
    private var addOnly = false
    private var editing: AddressBean? = null
    private var cityId = 0
    private lateinit var listLayout: LinearLayout
    private lateinit var formLayout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_address)
        listLayout = findViewById(R.id.ll_addr_list)
        formLayout = findViewById(R.id.ll_addr_form)
        addOnly = intent.getBooleanExtra("isAddNewAddress", false)
        findViewById<View>(R.id.btn_addr_add).setOnClickListener { showForm(null) }
        findViewById<View>(R.id.btn_addr_save).setOnClickListener { save() }
        findViewById<View>(R.id.btn_addr_delete).setOnClickListener { delete() }
        findViewById<View>(R.id.tv_addr_city).setOnClickListener { pickCity() }
        findViewById<View>(R.id.btn_addr_parse).setOnClickListener { parse() }
        if (addOnly) showForm(null) else setUp()
    }

    override fun setUp() {
        formLayout.visibility = View.GONE
        orderApi.loadMyAddresses(this, object : JsonCallback<List<AddressBean>>(this@ReceiveAddressActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                @Suppress("UNCHECKED_CAST")
                showList(data as List<AddressBean>)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@ReceiveAddressActivity, e.message ?: "")
            }
        })
    }

    override fun refreshView() {
    }

    private fun showList(addresses: List<AddressBean>) {
        listLayout.removeAllViews()
        for (address in addresses) {
            val row = TextView(this)
            val padding = (12 * resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            row.text = (if (address.isIsDefault) "[默认] " else "") + address.name + "  " + address.phone + "\n" +
                address.cityName.orEmpty() + address.streetName.orEmpty() + address.address.orEmpty()
            row.setOnClickListener { showForm(address) }
            listLayout.addView(row)
            if (!address.isIsDefault) {
                val setDefault = TextView(this)
                setDefault.setPadding(padding, 0, padding, padding)
                setDefault.text = "设为默认"
                setDefault.setOnClickListener { setDefault(address) }
                listLayout.addView(setDefault)
            }
        }
    }

    private fun showForm(address: AddressBean?) {
        editing = address
        formLayout.visibility = View.VISIBLE
        findViewById<EditText>(R.id.et_addr_name).setText(address?.name.orEmpty())
        findViewById<EditText>(R.id.et_addr_phone).setText(address?.phone.orEmpty())
        findViewById<EditText>(R.id.et_addr_street).setText(address?.streetName.orEmpty())
        findViewById<EditText>(R.id.et_addr_detail).setText(address?.address.orEmpty())
        findViewById<EditText>(R.id.et_addr_room).setText(address?.roomNum.orEmpty())
        findViewById<EditText>(R.id.et_addr_paste).setText("")
        cityId = address?.cityId ?: 0
        findViewById<TextView>(R.id.tv_addr_city).text = address?.cityName.orEmpty()
        findViewById<CheckBox>(R.id.cb_addr_default).isChecked = address?.isIsDefault ?: false
        findViewById<View>(R.id.btn_addr_delete).visibility = if (address == null) View.GONE else View.VISIBLE
    }

    private fun save() {
        if (cityId == 0) {
            ToastUtils2.show(this, "请选择所在地区")
            return
        }
        val info = BaseInfo.getInstance(this).info
        addressApi.editAddress(
            this, true,
            findViewById<EditText>(R.id.et_addr_name).text.toString(),
            findViewById<EditText>(R.id.et_addr_phone).text.toString(),
            findViewById<EditText>(R.id.et_addr_street).text.toString(),
            findViewById<EditText>(R.id.et_addr_detail).text.toString(),
            findViewById<EditText>(R.id.et_addr_room).text.toString(),
            findViewById<CheckBox>(R.id.cb_addr_default).isChecked,
            editing?.id ?: 0, cityId, info.latStr, info.lngStr,
            object : JsonCallback<List<AddressBean>>(this@ReceiveAddressActivity, HttpCallback()) {
                override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                    if (addOnly) finish() else setUp()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils2.show(this@ReceiveAddressActivity, e.message ?: "")
                }
            })
    }

    private fun delete() {
        val address = editing ?: return
        addressApi.deleteAddress(this, address.id, object : JsonCallback<String>(this@ReceiveAddressActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                setUp()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@ReceiveAddressActivity, e.message ?: "")
            }
        })
    }

    private fun setDefault(address: AddressBean) {
        addressApi.setDefaultAddress(this, address.id.toString(), object : JsonCallback<String>(this@ReceiveAddressActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                setUp()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@ReceiveAddressActivity, e.message ?: "")
            }
        })
    }

    private fun pickCity() {
        MallApi().getAreaTree(this, 1, object : JsonCallback<List<ProvinceData>>(this@ReceiveAddressActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                @Suppress("UNCHECKED_CAST")
                val picker = SelectCityView(this@ReceiveAddressActivity, data as List<ProvinceData>, null, cityId, true, false, false)
                picker.initView()
                picker.setBackgroundResource(R.drawable.bg_bottom_dialog_corner)
                val dialog = BaseDialog(this@ReceiveAddressActivity)
                dialog.setCustomView(picker)
                dialog.setDialogHeight(resources.displayMetrics.heightPixels * 2 / 3)
                dialog.setGravity(Gravity.BOTTOM)
                picker.setSucessListener(object : SelectCityView.OnSuccessListener {
                    override fun onSuccess(text: String, text1: String) {
                        cityId = text1.toInt()
                        findViewById<TextView>(R.id.tv_addr_city).text = text
                        dialog.dismiss()
                    }

                    override fun onCancel() {
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@ReceiveAddressActivity, e.message ?: "")
            }
        })
    }

    /** Fills the form with what the server reads from the pasted text; what it can't read stays. */
    private fun parse() {
        val text = findViewById<EditText>(R.id.et_addr_paste).text.toString()
        if (text.isBlank()) return
        addressApi.parseAddress(this, text, object : JsonCallback<AddressParseBean>(this@ReceiveAddressActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val parsed = data as AddressParseBean
                fill(R.id.et_addr_name, parsed.name)
                fill(R.id.et_addr_phone, parsed.phone)
                fill(R.id.et_addr_street, parsed.streetName)
                fill(R.id.et_addr_detail, parsed.address)
                if (parsed.cityId != 0) {
                    cityId = parsed.cityId
                    findViewById<TextView>(R.id.tv_addr_city).text = parsed.cityName
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@ReceiveAddressActivity, e.message ?: "")
            }
        })
    }

    private fun fill(viewId: Int, value: String?) {
        if (!value.isNullOrEmpty()) findViewById<EditText>(viewId).setText(value)
    }
}
