/*
 * Runs the order evaluation screen. It reads the order code and type from the arguments into the
 * view model, sets up a two-page pager with custom tab views, registers the observers and then
 * starts loading. When the view model reports that data has loaded, it decides whether an
 * evaluation already exists, computes the product comment points and shows or hides the tab bar.
 * Tab clicks set skipTabSync before writing the selected tab, so the next current-tab emission is
 * swallowed once. A submit click runs several validation dialogs in order, copies the total points
 * into the evaluation data and calls submitEvaluation.
 */
package com.ch999.order.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.View.MDToolbar
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.aacBase.BaseAACFragment
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.order.R
import com.ch999.order.databinding.MyOrderEvaluateFragmentBinding
import com.ch999.order.model.bean.AreaCommentBean
import com.ch999.order.model.bean.ServiceRecommendBean
import com.ch999.order.viewmodel.MyOrderEvaluateViewModel
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils

class MyOrderEvaluateFragment : BaseAACFragment<MyOrderEvaluateViewModel>(), View.OnClickListener {
    /**
     * Maps view ids to views for findCachedView; onDestroyView clears it so views from a destroyed
     * hierarchy are never handed back.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 清除View Cache
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 获取指定的View
     */
    fun findCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            // Only successful lookups are cached. An id that is not in the current layout is
            // searched again on every call, and null comes back while the fragment has no view.
            view = if (getView() != null) getView()!!.findViewById(viewId) else null
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * One-shot flag. While it is true, the next getCurrentTab emission, whatever its source, is
     * consumed and resets the flag instead of repainting the tabs. It must be set before the
     * select-tab value is written.
     */
    private var skipTabSync = false

    private var binding: MyOrderEvaluateFragmentBinding? = null

    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        observeViewModel()
        // Posting defers the read until after layout, so the pager's measured height is passed on
        // rather than the unmeasured size it has at this point.
        getBinding().viewPager.post {
            mViewModel.setPagerHeight(getBinding().viewPager.height)
        }
    }


    /**
     * The tab bar appears only when the product comment list is non-null and non-empty. Swipe
     * input is switched off on both paths.
     */
    private fun refreshProductVisibility() {
        val areaVisible = (mViewModel.getEvaluateData().getProductComments() != null
                && mViewModel.getEvaluateData().getProductComments().size > 0
                )
        getBinding().llTab.visibility = if (areaVisible) View.VISIBLE else View.GONE
        getBinding().viewPager.isUserInputEnabled = false
    }

    override fun onClick(v: View?) {
        // Checks run in a fixed order: required scores, employee tags, store tags, then the video
        // upload. The first check that fails shows a dialog and returns, so nothing after it runs.
        if (v?.id == R.id.rb_submit) {
            // A recommend score of -1 counts as unscored. The store score is checked only when
            // areaComments differs, by equals, from a freshly built AreaCommentBean, and 0 counts
            // as unscored there.
            if (mViewModel.getEvaluateData().recommend.score == -1 || (mViewModel.getEvaluateData().areaComments != AreaCommentBean()
                            && mViewModel.getEvaluateData().getAreaComments().score == 0)
            ) {
                showScoreRequiredDialog()
                return
            }
            if (mViewModel.getEvaluateData().getEmployees() != null && mViewModel.getEvaluateData().getEmployees().size > 0) {
                val employeeComment = buildHintMessage()
                // The employee tag hint blocks submission only while experienceComment is empty;
                // any text written there lets submission continue even if no tags are selected.
                if (employeeComment.length > 0 && mViewModel.getEvaluateData().experienceComment.length == 0) {
                    DensityUtils.showDialog(mContext, "温馨提示", employeeComment, "确定", false, null)
                    return
                }
            }

            if (mViewModel.getEvaluateData().areaComments != AreaCommentBean()) {
                mViewModel.getEvaluateData().getAreaComments().evaluateTags.forEach { tag ->
                    if (mViewModel.getEvaluateData().getAreaComments().score < 5 && mViewModel.getEvaluateData().getAreaComments().score == tag.level && tag.tags != null && tag.tags.isNotEmpty())
                        if (tag.tags.filter { t -> t.select }.isEmpty()
                            && mViewModel.getEvaluateData().areaRemark.isEmpty()
                        ) {
                            val msg = if (tag.level == 4) "感谢您的评价，请针对门店至少选择一个标签或填写建议，帮助我们后续提供五星服务给您。"
                            else "非常抱歉影响您的体验，请针对门店至少选择一个标签或填写建议，我们将尽快改善。"
                            DensityUtils.showDialog(mContext, "温馨提示", msg, "确定", false, null)
                            return
                        }
                }
            }
            if (mViewModel.isVideoUploading()) {
                DensityUtils.showDialog(
                    mContext,
                    "温馨提示",
                    "您的视频上传还未完成，请稍后再重新提交",
                    "确定",
                    false,
                    null
                )
                return
            }
            // When evaluationId is 0, addNewVersionType is set to 1 before sending. The
            // data-loaded observer treats either condition as not yet evaluated.
            if (mViewModel.getEvaluateData().getEvaluationId() == 0) {
                mViewModel.getEvaluateData().setAddNewVersionType(1);
            }

            // A null total points value is stored as 0.
            mViewModel.getEvaluateData().totalPoints = mViewModel.getTotalPoints().value ?: 0
            mViewModel.submitEvaluation(requireContext())
        }
    }

    private fun showScoreRequiredDialog() {
        DensityUtils.showDialog(
            mContext, "温馨提示",
            "请为员工、门店及示例商城进行打分，感谢您的真挚评价，评价完成后可抽奖",
            "确定", false, null
        )
    }

    private fun observeViewModel() {
        mViewModel.getCurrentTab().observe(viewLifecycleOwner) { index ->
            if (skipTabSync) {
                skipTabSync = false
            } else {
                updateTabSelection(index)
            }
        }

        mViewModel.getDataLoaded().observe(viewLifecycleOwner) {
            // Evaluated is true only when evaluationId is non-zero and addNewVersionType is 0. For
            // example, id 12 with type 0 is evaluated, while id 12 with type 1 is not.
            if (it) {
                // Evaluated when an evaluation exists and no new version is being added
                mViewModel.getEvaluated().value =
                    !(mViewModel.getEvaluateData().evaluationId == 0 || mViewModel.getEvaluateData().addNewVersionType != 0)

                // Calculate the points for product comments
                calculatePoints()
                // Runs after evaluated has been set, because updateLayoutVisibility reads it to
                // choose the title.
                updateLayoutVisibility()
            }
        }

        mViewModel.getTotalPoints()
            .observe(viewLifecycleOwner) { t ->
                getBinding().tvTotalPoints.text = String.format("积分 %s", t)
                // Submit is only possible once at least one part has been scored
                if (!mViewModel.isEmployeeScored() && !mViewModel.isAreaScored()
                    && !mViewModel.isRecommendScored() && !mViewModel.isProductScored()
                ) {
                    // The enabled state depends on the four scored flags, not on the value t. It
                    // is recomputed only when total points emit.
                    getBinding().rbSubmit.isEnabled = false
                    getBinding().rbSubmit.alpha = 0.4f
                } else {
                    getBinding().rbSubmit.isEnabled = true
                    getBinding().rbSubmit.alpha = 1.0f
                }
            }

        mViewModel.getSubmitMessage()
            .observe(viewLifecycleOwner) { s ->
                if (s.length > 0) DensityUtils.showDialog(
                    mContext,
                    "温馨提示",
                    s,
                    "确定",
                    false
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // Confirming the dialog finishes the host activity and then routes onward with
                    // index 0. An empty message shows no dialog at all.
                    mActivity.finish()
                    val bundle = Bundle()
                    bundle.putInt("index", 0)
                    Router.Builder().path(PririlixRoutes.AFTER_EVALUATE).params(bundle)
                        .context(requireContext()).navigate()
                }
            }

        mViewModel.getEvaluated().observe(viewLifecycleOwner) { show ->
            getBinding().tvTotalPoints.visibility = if (show) View.GONE else View.VISIBLE
        }

        mViewModel.getCommentPoints().observe(viewLifecycleOwner) { point ->
            if (mViewModel.getEvaluated().value == false && (point == null || point != 0)) {
                getBinding().tvServicePoints.text = String.format("+%s", point)
                getBinding().tvServicePoints.visibility = View.VISIBLE
            } else {
                getBinding().tvServicePoints.visibility = View.GONE
            }
        }

        // Loading starts only after every observer is registered, so the first emissions reach
        // them.
        mViewModel.loadData(requireContext())
    }

    private fun calculatePoints() {
        // Product comments without files or below the word count threshold
        val points = mViewModel.getEvaluateData().productComments
            .filter {
                // A comment counts here when it has no files or is shorter than the word
                // threshold. The !! calls throw if a rule value is null.
                !it.files.isNotEmpty() || it.content.length < mViewModel.getEvaluateData().evaluationPointsRule.product.content.numberOfWords!!
            }

        // Product comments with empty text or below the word count threshold
        val originPoints = mViewModel.getEvaluateData().productComments.filter {
            // A comment counts here when its content is empty or shorter than the threshold. For
            // example, with a threshold of 10, a file value of 5 and a content value of 3, a
            // comment with no files and 4 characters counts in both lists and adds 8. A comment
            // with files and 20 characters counts in neither and adds 0.
            it.content.isEmpty() || it.content.length < mViewModel.getEvaluateData().evaluationPointsRule.product.content.numberOfWords!!
        }

        // Calculate the file points
        val productPoints = if (points.isNotEmpty()) {
            points.size * mViewModel.getEvaluateData().evaluationPointsRule.product.file.points!!
        } else {
            0
        }

        // Calculate the content points
        val originProductPoints = if (originPoints.isNotEmpty()) {
            originPoints.size * mViewModel.getEvaluateData().evaluationPointsRule.product.content.points!!
        } else {
            0
        }

        // Update the ViewModel with the total points
        mViewModel.getCommentPoints().value = productPoints + originProductPoints
    }


    /**
     * With at least one employee, tab visibility follows the product comments. With no employees,
     * the tabs are hidden and page 0 is forced only when both the area comments and the recommend
     * data equal freshly built defaults; otherwise the product check applies.
     */
    private fun updateLayoutVisibility() {
        val employees = mViewModel.getEvaluateData().getEmployees()
        val shouldShowProductLayout =
            (employees != null
                    && employees.size > 0
                    )
        if (shouldShowProductLayout) {
            refreshProductVisibility()
        } else {
            // Check if all comments are empty
            val isAllCommentsEmpty = (employees == null || employees.isEmpty())
                    && mViewModel.getEvaluateData().areaComments == AreaCommentBean()
                    && mViewModel.getEvaluateData().recommend == ServiceRecommendBean()

            // Refresh product visibility or hide layout
            if (isAllCommentsEmpty) {
                // Hide the tab layout and stay on the first page
                getBinding().llTab.visibility = View.GONE
                getBinding().viewPager.isUserInputEnabled = false
                getBinding().viewPager.currentItem = 0
            }else{
                refreshProductVisibility()
            }
        }
        // Treats a null evaluated as false.
        updateTitle(mViewModel.getEvaluated().value == true)
    }

    private fun updateTabSelection(index: Int) {
        // Colours and indicators treat index 0 as the service tab and any other index as the
        // product tab, but points are shown only for index 1.
        getBinding().tvServiceTab.setTextColor(
            ColorUtils.getColor(if (index == 0) R.color.es_red1 else R.color.black)
        )
        getBinding().viewServiceIndicator.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        getBinding().tvProductTab.setTextColor(
            ColorUtils.getColor(if (index == 0) R.color.black else R.color.es_red1)
        )
        getBinding().viewProductIndicator.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE

        if (mViewModel.getEvaluated().value == true) {
            getBinding().tvServicePoints.visibility = View.GONE
            getBinding().tvProductPoints.visibility = View.GONE
        } else {
            // Only the active tab's label shows, and only for a non-zero value; both labels stay
            // hidden once evaluated.
            if (index == 0 && mViewModel.getServicePoints() != 0) {
                getBinding().tvServicePoints.text = String.format(
                    "+%s",
                    mViewModel.getServicePoints()
                )
                getBinding().tvServicePoints.visibility = View.VISIBLE
                getBinding().tvProductPoints.visibility = View.GONE
            } else if (index == 1 && mViewModel.getProductPoints() != 0) {
                getBinding().tvProductPoints.text = String.format(
                    "+%s",
                    mViewModel.getProductPoints()
                )
                getBinding().tvProductPoints.visibility = View.VISIBLE
                getBinding().tvServicePoints.visibility = View.GONE
            } else {
                getBinding().tvServicePoints.visibility = View.GONE
                getBinding().tvProductPoints.visibility = View.GONE
            }
        }

    }

    private fun buildHintMessage(): String {
        // Keeps employees with notServiceMe false and a score below 5. For each one, it takes the
        // tag groups of the first scoreTypes entry whose level equals the score and that have
        // nothing selected, and maps each group to whether the score is 4. Only the first entry
        // picks the message: scores 4 and 2 both missing tags give [true, false], which selects
        // the first message. An empty list returns "".
        val list = mViewModel.getEvaluateData().getEmployees()
            .filter { employee -> !employee.notServiceMe && employee.score < 5 }
            .flatMap { employee -> (employee.scoreTypes.getOrNull(0)?.evaluateTags ?: emptyList()).filter { evaluateTag -> evaluateTag.level == employee.score && evaluateTag.tags.filter { tag -> tag.select }.isEmpty() }.map { employee.score == 4 } }
        return if (list.isNotEmpty() && list[0]) "感谢您的评价，请针对小哥哥/小姐姐的服务至少选择一个标签或填写建议，帮助我们后续提供五星服务给您。"
        else if (list.isNotEmpty()) "非常抱歉影响您的体验，请针对小哥哥/小姐姐的服务至少选择一个标签或填写建议，我们将尽快改善。"
        else ""
    }

    /**
     * 页面标题
     */
    private fun updateTitle(evaluated: Boolean) {
        // The title reads "评价" only when evaluated; otherwise it is left empty.
        val title = if (evaluated) "评价" else ""
        getBinding().toolbar.setMainTitle(title)
    }

    private fun initTabs() {
        getBinding().tvServiceTab.text = tabTitles[0]
        getBinding().tvProductTab.text = tabTitles[1]
        // The tab clicks set the flag, write the selected tab and then repaint directly, so the
        // repaint does not rely on the observer. They do not change the pager's current item.
        getBinding().layoutServiceTab.setOnClickListener {
            skipTabSync = true
            mViewModel.getSelectTab().setValue(0)
            updateTabSelection(0)
        }
        getBinding().layoutProductTab.setOnClickListener {
            skipTabSync = true
            mViewModel.getSelectTab().setValue(1)
            updateTabSelection(1)
        }
    }

    /**
     * Besides labelling the tabs, its size sets the pager's item count.
     */
    private val tabTitles = arrayOf("服务评价", "商品评价")

    private fun initViews() {
        getBinding().rbSubmit.let { PriceUtils.setClickListener(it, this) }
        getBinding().toolbar.setBackTitle("")
        getBinding().toolbar.setBackIcon(R.mipmap.icon_back_black)
        getBinding().toolbar.setMainTitle("")
        getBinding().toolbar.setRightTitle("")
        getBinding().toolbar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
            override fun onRightClick() {
            }

            override fun onBackClick() {
                // Closes whichever activity is on top at that moment.
                ActivityUtils.getTopActivity().finish()
            }
        })
        var orderCode = arguments?.getString("code")
        val type = arguments?.getString("type")
        // The "code" argument is preferred and "commentCode" is read only when it is empty. If
        // both are missing, the view model gets "".
        if (StringUtils.isEmpty(orderCode)) {
            orderCode = arguments?.getString("commentCode")
        }
        mViewModel.setOrderCode(orderCode ?: "")
        mViewModel.setOrderType(type ?: "")
        getBinding().rbSubmit.setGradientBackground(
            0, GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#FF6404"),
                Color.parseColor("#F21C1C")
            )
        )
        // Submit starts disabled and translucent until the total points observer finds at least
        // one scored part.
        getBinding().rbSubmit.alpha = 0.4f
        getBinding().rbSubmit.isEnabled = false
        getBinding().rbSubmit.setOnClickListener(this)

        initTabs()
        initViewPager()
    }


    private fun initViewPager() {
        getBinding().viewPager.isUserInputEnabled =
            false // Disable swipe gestures
        // Position 0 creates the service evaluation page and any other position a plain Fragment.
        // The adapter is tied to this fragment's child fragment manager and lifecycle.
        getBinding().viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    EvaluateServiceFragment.newInstance()
                } else {
                    Fragment() // 商品评价页占位
                }
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
    }

    override fun getViewModelClass(): Class<MyOrderEvaluateViewModel> {
        return MyOrderEvaluateViewModel::class.java
    }

    private fun getBinding(): MyOrderEvaluateFragmentBinding {
        // Throws if called before onCreateView or after onDestroy, when binding is null.
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
        // container that are passed in.
        binding = MyOrderEvaluateFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only here, not in onDestroyView.
        binding = null
    }
}
