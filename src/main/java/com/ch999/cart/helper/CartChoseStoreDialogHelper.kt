/*
 * Shows a bottom-sheet dialog that lists stores for a city, loads them through MallApi and reports
 * the tapped store to a StoreSelectListener. Callers enter through updateSelection or switchCity,
 * which reach requestStories. With no keyword the response goes to handleStoryInfo, which rebuilds
 * the whole dialog through showStoreList, createStoreView and showDialogView. A search keyword
 * goes to displayStoreInfo, which only refreshes the current adapter. The dialog, recyclerView,
 * adapter, stores and defaultStoreId fields are shared by these paths, and the city picker is
 * built lazily from a province tree that is fetched once and cached.
 */
package com.ch999.cart.helper

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.ch999.View.LoadingDialog
import com.ch999.cart.R
import com.ch999.cart.databinding.ItemCartConfirmSelectStoreLayoutBinding
import com.ch999.commonModel.ProvinceData
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.StoreBean
import com.ch999.jiujibase.data.StoryInfoEntity
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.SelectCityView
import com.ch999.jiujibase.view.TextImageView
import com.ch999.jiujibase.view.WechatCustomerServiceDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding.widget.RxTextView
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.http.iface.DataResponse
import java.util.concurrent.TimeUnit
import okhttp3.Call
import rx.android.schedulers.AndroidSchedulers

/**
 * mType and ID are passed as the type and store id arguments of every store request. cityName and
 * cityId are overwritten by switchCity. readOnly hides the store-detail button in each row. The
 * class is open, and displayStoreInfo can be overridden to change how search results are merged.
 */
open class CartChoseStoreDialogHelper(
    private val context: Context,
    var mType: String,
    var ID: String,
    var cityName: String,
    var cityId: Int,
    val readOnly: Boolean,
    val listener: StoreSelectListener?
) {
    /**
     * A new BaseDialog replaces this one each time showStoreList runs. The row click handler reads
     * it with !!, which works because it is assigned before any list is shown.
     */
    private var dialog: BaseDialog? = null
    /**
     * This holds the last list passed to showStoreList and stays null until then. updateSelection
     * uses the null check to choose between fetching stores and reopening the cached list.
     */
    private var stores: List<StoreBean>? = null

    /**
     * createStoreView assigns this. While it is null, refreshAdapter does nothing, so results that
     * arrive before the dialog is built are dropped.
     */
    private var recyclerView: RecyclerView? = null
    private var storeView: LinearLayout? = null
    /**
     * When true, handleStoryInfo puts near stores first even without a known location. Only
     * switchCity sets it.
     */
    private var preferNear = false
    /**
     * This caches the area tree once loadProvinces succeeds, so later city-picker openings skip
     * the request.
     */
    private var provinces: ArrayList<ProvinceData>? = null
    /**
     * One adapter instance is kept and attached again to each new RecyclerView that
     * createStoreView inflates.
     */
    private var adapter: StoreListAdapter? = null

    private var request: MallApi? = MallApi()

    /**
     * An empty value means no row is highlighted or labelled as the current store.
     */
    private var defaultStoreId: String = ""
    /**
     * The loading dialog is shown only around store requests, not around province loading.
     */
    protected var progressDialog: LoadingDialog? = LoadingDialog(context)

    /**
     * An empty keyword sends the result to handleStoryInfo, which rebuilds and shows the dialog.
     * Any other keyword sends it to displayStoreInfo, which only swaps the rows. The progress
     * dialog is dismissed on both success and error, and the error toast falls back to
     * e.toString() when the message is null.
     */
    private fun requestStories(cityId: String, storeId: String, type: String, keywork: String) {
        progressDialog?.show()
        request?.apply {
            getCityNearStores(context, cityId, storeId, type, keywork, object : JsonCallback<StoryInfoEntity>(context, HttpCallback()) {
                override fun onSucc(data: Any, msg: String?, code: String?, id: Int) {
                    progressDialog?.dismiss()
                    if (keywork.isNullOrEmpty()) {
                        handleStoryInfo(data as StoryInfoEntity)
                    } else {
                        displayStoreInfo(data as StoryInfoEntity)
                    }
                }

                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    progressDialog?.dismiss()
                    ToastUtils2.showToast(context, e.message ?: e.toString())
                }

            })
        }
    }

    /**
     * If the FrameLayout already has a child, the picker exists, so success is reported at once
     * and the caller can run its slide animation. Otherwise the picker is built from cached
     * provinces, or loadProvinces fetches them and calls back into this method.
     */
    private fun showCityPicker(llCityView: FrameLayout, response: DataResponse) {
        if (llCityView.childCount > 0) {
            response.onSucc("")
            return
        }
        if (provinces.isNullOrEmpty().not()) {
            val cityView = SelectCityView(context, provinces, null, cityId, false, false, false)
            cityView.initView()
            cityView.setBackgroundResource(R.drawable.bg_bottom_dialog_corner)
            cityView.setSucessListener(object : SelectCityView.OnSuccessListener {
                override fun onSuccess(text: String, text1: String) {
                    try {
                        // Both texts are cut after their first colon. A text1 of "x:53" gives "53"
                        // for parseInt, and with no colon indexOf returns -1, so substring(0)
                        // keeps the whole string. preferNear is passed as true so the new city's
                        // near stores lead the list.
                        this@CartChoseStoreDialogHelper.switchCity(text.substring(text.indexOf(":") + 1), PriceUtils.parseInt(text1.substring(text1.indexOf(":") + 1)), true)
                    } catch (e: Exception) {
                        LogUtil.log(e.toString())
                    }
                }

                override fun onCancel() {
                }
            })
            llCityView.addView(cityView)
            response.onSucc("")
        } else {
            loadProvinces(llCityView, response)
        }
    }

    /**
     * After a non-empty result is cached, showCityPicker is called again and takes its cached
     * branch. A null or empty tree reports onFail instead, so the two methods cannot call each
     * other in a loop.
     */
    private fun loadProvinces(llCityView: FrameLayout, response: DataResponse) {
        request?.apply {
            getAreaTree(context, 1, object : JsonCallback<List<ProvinceData?>?>(context, HttpCallback()) {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    response.onFail(e.message)
                }

                override fun onSucc(data: Any, msg: String?, code: String?, id: Int) {
                    this@CartChoseStoreDialogHelper.provinces = data as ArrayList<ProvinceData>?
                    if (this@CartChoseStoreDialogHelper.provinces.isNullOrEmpty().not()) {
                        this@CartChoseStoreDialogHelper.showCityPicker(llCityView, response)
                    } else {
                        response.onFail("获取地区信息失败")
                    }
                }

            })
        }
    }

    /**
     * The empty keyword routes the response through handleStoryInfo, so a city change always
     * dismisses the open sheet and shows a new one.
     */
    fun switchCity(cityName: String, cityId: Int, preferNear: Boolean) {
        this@CartChoseStoreDialogHelper.cityName = cityName
        this@CartChoseStoreDialogHelper.cityId = cityId
        this@CartChoseStoreDialogHelper.preferNear = preferNear
        requestStories(cityId.toString(), ID, mType, "")
    }

    /**
     * Near, then recent, then all stores are appended into the near list returned by the entity,
     * and the result is passed to refreshAdapter. The lists are joined as they are, so a store
     * present in two groups appears twice. The empty-state view is not updated here.
     */
    open fun displayStoreInfo(storyInfoEntity: StoryInfoEntity) {
        val allStores = storyInfoEntity.getAllStore()
        val nearStores = storyInfoEntity.getNearStore()
        val recentStores = storyInfoEntity.getRecentStore()
        nearStores.addAll(recentStores)
        nearStores.addAll(allStores)
        this@CartChoseStoreDialogHelper.refreshAdapter(nearStores)
    }

    /**
     * A null type or selectStoreId keeps the previous value. Once a list exists, the dialog is
     * rebuilt from the cached stores without a new request, so a changed type or ID takes effect
     * only on the next fetch or search.
     */
    fun updateSelection(defaultStoreId: String, type: String?, selectStoreId: String?) {
        this@CartChoseStoreDialogHelper.defaultStoreId = defaultStoreId
        if (type != null) this@CartChoseStoreDialogHelper.mType = type
        if (selectStoreId != null) this@CartChoseStoreDialogHelper.ID = selectStoreId
        if (stores == null) {
            //列表尚未创建时先请求门店数据
            switchCity(cityName, cityId, false)
        } else {
            showStoreList(stores!!, cityName!!)
        }
    }

    /**
     * Binds one store row, covering the detail button, tags, highlight, status colour, distance
     * and opening hours. A tap reports the store to the listener and closes the dialog.
     */
    inner class StoreListAdapter : BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_cart_confirm_select_store_layout) {

        override fun convert(helper: BaseViewHolder, item: StoreBean) {
            val binding = ItemCartConfirmSelectStoreLayoutBinding.bind(helper.itemView)
            // The detail button appears only when PriceUtils.canShowStoreDetail() is true and
            // readOnly is false. INVISIBLE rather than GONE keeps its space, so row layouts stay
            // aligned.
            binding.btnStoreDetail.visibility = if (PriceUtils.canShowStoreDetail() && !readOnly) {
                binding.btnStoreDetail.setOnClickListener {
                    val dialog = WechatCustomerServiceDialog(context)
                    dialog.setShopId("" + item.getId())
                    dialog.show()
                }
                VISIBLE
            } else {
                INVISIBLE
            }

            // The kind tag shows only for stores whose kind1 equals 3.
            binding.kindTag.visibility = if (item.getKind1() == 3) {
                VISIBLE
            } else {
                GONE
            }

            val defaultStoreId = defaultStoreId

            // A store's own tag text takes priority over the current-store label. The red
            // background still marks the default store in either branch.
            if (TextUtils.isEmpty(item.getTag()).not()) {
                binding.storeContent.setBackgroundResource(if (TextUtils.isEmpty(defaultStoreId).not() && defaultStoreId == "${item.getId()}") {
                    R.drawable.cornerbg_gray8_red
                } else {
                    R.drawable.cornerbg_fafafa8
                })
                binding.tvStoreTag.setText(item.getTag())
                binding.tvStoreTag.visibility = VISIBLE
            } else {
                if (TextUtils.isEmpty(defaultStoreId).not() && defaultStoreId == "${item.getId()}") {
                    binding.storeContent.setBackgroundResource(R.drawable.cornerbg_gray8_red)
                    binding.tvStoreTag.setText("当前门店")
                    binding.tvStoreTag.visibility = VISIBLE
                } else {
                    binding.storeContent.setBackgroundResource(R.drawable.cornerbg_fafafa8)
                    binding.tvStoreTag.visibility = GONE
                }
            }

            // The top padding is 0 when the tag is visible and 8dp when it is hidden; the sides
            // and bottom use 12dp and 0.
            binding.storeContent.setPadding(DensityUtils.dp2px(context, 12F), if (binding.tvStoreTag.visibility == VISIBLE) {
                0
            } else {
                DensityUtils.dp2px(context, 8F)
            }, 0, DensityUtils.dp2px(context, 12F))

            if (StringUtils.isEmpty(item.getStatusText()) == false) {
                binding.tvStoreStatus.visibility = VISIBLE
                val storeStatus = item.getStatusText()
                binding.tvStoreStatus.text = "[${storeStatus}]"
                // Status codes 2, 3 and 7 use the es_o1 colour, and every other status uses es_r.
                if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 7) {
                    binding.tvStoreStatus.setTextColor(ColorUtils.getColor(R.color.es_o1))
                } else {
                    binding.tvStoreStatus.setTextColor(ColorUtils.getColor(R.color.es_r))
                }
            } else {
                binding.tvStoreStatus.visibility = GONE
            }

            binding.tvStoreName.text = item.getName()
            binding.tvStoreAddress.text = item.getAddress()
            binding.tvDistance.visibility = if (StringUtils.isEmpty(item.getDistance())) {
                GONE
            } else {
                VISIBLE
            }
            binding.tvDistance.text = item.getDistance()

            binding.tvOpenTime.visibility = if (StringUtils.isEmpty(item.getOpenTime()) == false) {
                VISIBLE
            } else {
                GONE
            }

            binding.tvOpenTime.text = "营业时间 ${item.getOpenTime()}"
            // The first row gets no top padding, and every later row is spaced 12dp from the one
            // above.
            binding.root.setPadding(0, if (helper.layoutPosition == 0) 0 else DensityUtils.dp2px(context, 12F), 0, 0)
            // The listener is notified before the dialog closes. SafeDialogs performs the
            // dismissal on the underlying dialog.
            binding.root.setOnClickListener {
                listener?.onStoreSelected(item)
                SafeDialogs.dismiss(dialog!!.getDialog())
            }
        }

    }

    private fun refreshAdapter(storeInfoList: List<StoreBean>) {
        // An empty list clears the current rows. The empty-state view is chosen only
        // in createStoreView.
        if (recyclerView != null) {
            val adapter = adapter ?: StoreListAdapter()
            this.adapter = adapter
            recyclerView?.setAdapter(adapter)
            // indexOfFirst returns -1 when the default store is absent. The check for a value
            // above 0 skips that case and also index 0, which is already in view; a match at index
            // 5 scrolls to row 5.
            val selectPosition = storeInfoList.indexOfFirst {
                "${it.getId()}" == this@CartChoseStoreDialogHelper.defaultStoreId
            }
            if (selectPosition > 0) recyclerView?.scrollToPosition(selectPosition)
            adapter.setList(storeInfoList)
        }
    }

    /**
     * Any dialog still open is dismissed first, so a new sheet never stacks on the old one. The
     * new sheet spans the full screen height and width.
     */
    private fun showStoreList(list: List<StoreBean>, cityName: String) {
        if (dialog?.getDialog()!=null) {
            dialog?.dismiss()
        }
        stores = list
        val view = this@CartChoseStoreDialogHelper.createStoreView(list, cityName)
        showDialogView(DrawableUtils.getScreenHeight(context), context.resources.displayMetrics.widthPixels, view)
        dialog?.show()
    }

    /**
     * The first near store is reported through onNearStoreReady even when the sheet ends up
     * showing only all stores. Near stores lead the list when preferNear is set, or when both
     * longitude and latitude are known and the near list is non-empty. With no location and
     * preferNear false, only allStores is shown.
     */
    private fun handleStoryInfo(storyInfoEntity: StoryInfoEntity) {
        val allStores = storyInfoEntity.getAllStore()
        val nearStores = storyInfoEntity.getNearStore()
        if (nearStores != null && nearStores.size > 0) {
            listener?.onNearStoreReady(nearStores[0])
        }
        val locLongitude = BaseInfo.getInstance(context).getInfo().getLngStr()
        val lat = BaseInfo.getInstance(context).getInfo().getLatStr()

        if (nearStores != null && (preferNear || (!StringUtils.isEmpty(locLongitude) && !StringUtils.isEmpty(lat) && nearStores.size > 0))) {
            nearStores.addAll(allStores)
            this@CartChoseStoreDialogHelper.showStoreList(nearStores, cityName!!)
        } else {
            this@CartChoseStoreDialogHelper.showStoreList(allStores, cityName!!)
        }
    }

    /**
     * This only configures and creates a bottom-gravity, margin-free dialog of the given size.
     * showStoreList calls show() afterwards.
     */
    private fun showDialogView(ch: Int, cw: Int, view: View) {
        this.dialog = BaseDialog(context)
        dialog?.setMargin(0)
        dialog?.setCustomView(view)
        dialog?.setAnimations(R.style.ProductDetailDialogAnimation)
        dialog?.setHeight(ch)
        dialog?.setWidth(cw)
        dialog?.setGravity(Gravity.BOTTOM)
        dialog?.create()
    }

    interface StoreSelectListener {
        fun onStoreSelected(store: StoreBean)

        fun onNearStoreReady(store: StoreBean)
    }

    /**
     * The content view is twice totalHeight tall, with the city picker in its top half and the
     * store list in its bottom half. It starts shifted up by totalHeight so the list is visible.
     * With a 2000px screen and 44dp equal to 132px, totalHeight is 1868, the content is 3736px
     * tall, and it starts at -1868.
     */
    private fun createStoreView(list: List<StoreBean>, cityName: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cart_select_store_layout, null) as LinearLayout
        recyclerView = view.findViewById(R.id.ll_content)
        val rlContentView = view.findViewById<View>(R.id.ll_content_view)!!
        storeView = view.findViewById(R.id.ll_store_view)
        val llCityView = view.findViewById<FrameLayout>(R.id.ll_city_view)!!
        val tv_city_name = view.findViewById<TextImageView>(R.id.tv_city_name)!!

        val iv_close = view.findViewById<View>(R.id.iv_close)!!
        iv_close.setOnClickListener {
            dialog?.dismiss()
        }

        val searchLayout = view.findViewById<LinearLayout>(R.id.search_layout)!!
        val editText = view.findViewById<EditText>(R.id.et_search)!!
        // The search uses the current cityId, ID and mType with the typed keyword, so results only
        // replace the rows through displayStoreInfo.
        editText.setOnEditorActionListener({ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestStories(cityId.toString(), ID, mType, editText.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        })

        val btnClear = view.findViewById<ImageView>(R.id.btn_clear)!!
        // skip(1) drops the value emitted as soon as the subscription starts. Debounced changes
        // then toggle the clear button on the main thread, and errors are ignored.
        RxTextView.textChanges(editText)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (StringUtils.isEmpty(it.toString())) {
                        btnClear.visibility = View.GONE
                    } else {
                        btnClear.visibility = View.VISIBLE
                    }
                }, {})
        // Clearing the text does not run a new request, so the last search results stay until the
        // next search or city change.
        btnClear.setOnClickListener {
            editText.setText("")
        }

        val totalHeight = DrawableUtils.getScreenHeight(context) - DensityUtils.dp2px(context, 44f)
        rlContentView.translationY = -totalHeight.toFloat()
        llCityView.layoutParams.height = totalHeight

        storeView?.layoutParams?.height = totalHeight
        rlContentView.layoutParams.height = totalHeight * 2
        // The visibility of the search layout acts as the open or closed state of the picker.
        // Opening slides the content to 0 once the picker is ready, and closing slides it back to
        // -totalHeight.
        view.findViewById<View>(R.id.tv_city_name)!!.setOnClickListener {
            if (searchLayout.visibility == View.VISIBLE) {
                searchLayout.visibility = View.GONE
                tv_city_name.visibility = View.GONE
                showCityPicker(llCityView, object : DataResponse {
                    override fun onSucc(data: Any) {
                        ViewCompat.animate(rlContentView)
                                .translationY(0f)
                                .setDuration(300)
                                .setInterpolator(DecelerateInterpolator(1F))
                                .start()
                    }

                    override fun onFail(error: String) {
                        ToastUtils2.showToast(context, error)
                    }

                })
            } else {
                searchLayout.visibility = View.VISIBLE
                tv_city_name.visibility = View.VISIBLE
                ViewCompat.animate(rlContentView)
                        .translationY(-totalHeight.toFloat())
                        .setDuration(300)
                        .setInterpolator(DecelerateInterpolator(1F))
                        .start()
            }
        }

        // The empty-state view is chosen only once, from the list this view was built with.
        val llNoStory = view.findViewById<LinearLayout>(R.id.ll_nostory)!!
        if (list.isEmpty()) {
            llNoStory.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            llNoStory.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
        // An empty city name falls back to a fixed default label.
        tv_city_name.text = if (StringUtils.isEmpty(cityName) == false) cityName else "昆明市区"
        refreshAdapter(list)
        return view
    }
}
