/*
 * Shows a pull-to-refresh list of service styles, a message-count badge and a one-time guide
 * overlay on the message icon. onCreateView inflates the binding and calls initView, which
 * registers for bus events, sets up the adapter and refresh listener, starts observing the view
 * model and calls loadData. loadData shows a loading dialog and requests a location; the
 * coordinates, or empty strings, go to the view model, and its result fills either the list or the
 * empty state. The guide is checked on the first resume and whenever the fragment becomes visible,
 * until dismissing it stores a flag that stops it appearing again.
 */
package com.ch999.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.ch999.baseres.BaseFragment
import com.ch999.commonUI.ToastUtils2
import com.ch999.home.adapter.ServiceStyleAdapter
import com.ch999.home.databinding.FragmentServiceBinding
import com.ch999.home.viewmodel.ServiceViewModel
import com.ch999.jiujibase.RxTools.location.LocationHelper
import com.ch999.jiujibase.RxTools.location.LocationObserver
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.util.FullScreenUtils
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.DynamicsEvent
import com.squareup.otto.Subscribe
import config.AppConfigStore
import guide.overlay.ServiceGuideLayer

class ServiceFragment : BaseFragment() {
    private lateinit var serviceStyleAdapter: ServiceStyleAdapter
    private var binding: FragmentServiceBinding? = null

    private val viewModel: ServiceViewModel by viewModels()
    private var guideView: Guide? = null
    /**
     * Stays true until the first onResume finishes, so that call checks the guide whatever
     * isVisible says.
     */
    private var isFirstResume = true

    override fun initView() {
        super.initView()
        // Matched by the unregister in onDestroy; onPostEvent receives bus events only while
        // registered.
        BusProvider.getInstance().register(this)
        serviceStyleAdapter = ServiceStyleAdapter()
        binding!!.rvServices.adapter = serviceStyleAdapter

        binding!!.srl.setEnableLoadMore(false)
        binding!!.srl.setOnRefreshListener {
            loadData()
        }
        binding!!.ivServiceTopMsg.setOnClickListener {
            // The message center opens only when the login check emits true.
            BaseInfo.getInstance(context).checkLogin().subscribe {
                if (it) {
                    Router.RouterBuilder().setUrl("msgCenter").setContext(context).go()
                }
            }
        }
        observeViewModel()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // From here until onDestroy the binding is non-null, and every binding!! in this class
        // relies on that.
        binding = FragmentServiceBinding.inflate(inflater)
        FullScreenUtils.setFullScreenDefault(activity, binding!!.fakeStatusBar, true)
        // initView runs here, after the binding exists, because it dereferences binding straight
        // away.
        initView()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        BusProvider.getInstance().unregister(this)
    }

    private fun observeViewModel() {
        // Every emission first closes the loading dialog and stops the refresh spinner. A failure
        // shows its message and the empty state, and a success with null data also shows the empty
        // state.
        viewModel.serviceLiveData.observe(viewLifecycleOwner) {
            SafeDialogs.dismiss(loadingDialog)
            binding!!.srl.finishRefresh()
            if (it.isSucc) {
                val data = it.data
                if (data != null) {
                    serviceStyleAdapter.setList(data)
                    binding!!.empty.root.visibility = View.GONE
                    binding!!.rvServices.visibility = View.VISIBLE
                } else {
                    showEmptyState()
                }
            } else {
                showToast(it.msg)
                showEmptyState()
            }
        }
    }

    private fun showEmptyState() {
        binding!!.empty.root.visibility = View.VISIBLE
        binding!!.rvServices.visibility = View.GONE
        binding!!.empty.emptyPromptyTv.text = "暂无数据"
    }

    private fun showToast(msg: String) {
        ToastUtils2.show(context, msg)
    }

    private fun updateMessageBadge() {
        // Adds the stored msgCount (default 0) to the IM unread count. For example, 60 + 45 = 105
        // shows "99+", and 7 shows "7". A total of 0, or a logged-out user, hides the badge.
        var totalMsgCount =
            AppConfigStore.getInt(
                "msgCount",
                0
            ) + com.ch999.im.imui.utils.ImSpUtil.getInt("UnReadMsgCount")

        if (totalMsgCount > 0 && PriceUtils.isLogin(context)) {
            binding!!.tvServiceTopMsgCount.visibility = View.VISIBLE
            if (totalMsgCount > 99) {
                binding!!.tvServiceTopMsgCount.text = "99+"
            } else {
                binding!!.tvServiceTopMsgCount.text = totalMsgCount.toString()
            }
        } else {
            binding!!.tvServiceTopMsgCount.visibility = View.GONE
        }
    }

    private fun showServiceGuide() {
        // The delayed call may run after the fragment is hidden or its binding cleared, and in
        // those cases no guide is built.
        if (isHidden || binding == null) return
        
        val builder = GuideBuilder()
        builder.setTargetView(binding!!.ivServiceTopMsg)
            .setHighTargetGraphStyle(1)
            .setAlpha(130)
            .setHighTargetPadding(22)
        
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            // Any dismissal stores the flag that stops checkShowGuide from showing the guide
            // again, and it drops the reference.
            override fun onDismiss() {
                saveGuideShown()
            }
        })
        
        // The layer's callback dismisses the guide, and that reaches onDismiss above.
        builder.addComponent(ServiceGuideLayer { guideView?.dismiss() })
        builder.setAutoDismiss(true)
        
        guideView = builder.createGuide()
        guideView?.show(mActivity)
    }

    private fun checkShowGuide() {
        val needShowGuide = AppConfigStore.getBoolean("need_show_service_center_guide", true)
        if (needShowGuide) {
            // The guide is posted one second later on the message icon. showServiceGuide checks
            // the hidden state again when the call runs.
            binding!!.ivServiceTopMsg.postDelayed({
                showServiceGuide()
            }, 1000)
        }
    }

    private fun saveGuideShown() {
        AppConfigStore.putBoolean("need_show_service_center_guide", false)
        guideView = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.debug("testshow-->hidden---servicefragment:$hidden")
        if (!hidden) {
            checkShowGuide()
        }
    }

    override fun onPause() {
        super.onPause()
        guideView?.clear()
    }

    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        // Only action 10031 refreshes the badge, and all other bus events are ignored.
        if (postEvent.getAction() == 10031) {
            updateMessageBadge()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug("testshow-->onresume---newusercenterfragment---isvisible:$isVisible")
        // Later resumes check the guide only while the fragment is visible, so a hidden fragment
        // does not show it.
        if (isFirstResume || isVisible) {
            checkShowGuide()
        }
        isFirstResume = false
        // The badge is recomputed on every resume, as well as on bus events.
        updateMessageBadge()
    }

    override fun loadData() {
        super.loadData()
        SafeDialogs.show(loadingDialog)
        requestLocation()
    }

    private fun requestLocation() {
        LocationHelper.getInstance().startLocation(activity).subscribe(object : LocationObserver {
            override fun onLocatedSucc(gps: DynamicsEvent) {
                // A null context means the fragment is detached by the time the callback arrives,
                // and requireContext would throw.
                if (context == null) return
                // A locate type of -1 sends empty coordinates, the same as the failure path below.
                if (gps.getLocateType() == -1) {
                    viewModel.refreshServices(requireContext(), "", "")
                } else {
                    viewModel.refreshServices(requireContext(), "${gps.getLatitude()}", "${gps.getLongitude()}")
                }
            }

            override fun onLocatedFail(throwable: Throwable) {
                if (context == null) return
                viewModel.refreshServices(requireContext(), "", "")
            }

        })
    }


    /**
     * These let other code read or replace the guide reference that onPause clears and
     * saveGuideShown nulls.
     */
    fun getGuideView(): Guide? = guideView
    
    fun setGuideView(view: Guide?) {
        guideView = view
    }
}
