/*
 * Builds a service-evaluation form with sections for service staff, the in-store shopping
 * experience, an optional standby device, a recommendation score and a goods evaluation child
 * fragment. User input is written straight into `mViewModel.evaluateData`. Each section keeps its
 * own earned-points field, and `updateScore` sums all seven into the view model's total and
 * re-checks whether the form can be submitted. Listeners and adapters are created first in
 * `onActivityCreated`. When `loadSuccess` turns true, the bind* methods fill them from loaded
 * data, locking sections that already hold a score.
 */
package com.ch999.order.view

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.StringUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.aacBase.BaseAACFragment
import com.ch999.order.R
import com.ch999.order.adapter.FlexBoxAdapter
import com.ch999.order.adapter.ServiceEvaluateAdapter
import com.ch999.order.databinding.FragmentEvaluateFootBinding
import com.ch999.order.databinding.FragmentEvaluateHeadBinding
import com.ch999.order.databinding.FragmentEvaluateServiceBinding
import com.ch999.order.model.bean.EmployeesBean
import com.ch999.order.model.bean.ServiceRecommendBean
import com.ch999.order.model.bean.TagsBean
import com.ch999.order.viewmodel.MyOrderEvaluateViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.mylib.utils.KeyboardUtils

import rx.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 服务评价：服务人员、进店购物体验、备用机及推荐指数
 */
class EvaluateServiceFragment : BaseAACFragment<MyOrderEvaluateViewModel>(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /** 服务质量积分*/
    private var serviceStarPoints = 0
    /** 体验内容积分 */
    private var experienceContentPoints = 0
    /** 进店购物体验 星级积分*/
    private var areaStarPoints = 0
    /** 体验内容积分*/
    private var areaRemarkPoints = 0
    /** 推荐指数 星级积分 */
    private var recommendStarPoints = 0
    /** 备用机评价积分*/
    private var standbyStarPoints = 0
    /** 备用机体验内容积分*/
    private var standbyContentPoints = 0

    private var binding: FragmentEvaluateServiceBinding? = null

    /** 服务质量评价列表*/
    private var serviceAdapter: ServiceEvaluateAdapter? = null
    /** 推荐指数*/
    private var recommendAdapter: FlexBoxAdapter? = null
    /** 进店购物体验列表*/
    private var areaAdapter: FlexBoxAdapter? = null
    // 推荐指数 评价Star
    private var starRating: RecommendStarBar? = null
    /** 获取积分*/
    private var areaIntegralView: TextView? = null
    /** 写下你的体验*/
    private var experienceEdit: EditText? = null
    /**  备用机 评价adapter*/
    private var standbyAdapter: FlexBoxAdapter? = null

    /**
     * Star rating to emoji: index = stars − 1. Ratings of 1, 2 and 3 share the first drawable, 4
     * uses the third and 5 uses the fifth. Both rating bars and `ServiceEvaluateAdapter` read this
     * array, so it needs five entries to cover star values up to 5.
     */
    private var emojiDrawables: IntArray = intArrayOf(
        R.drawable.emoji_choose_1,
        R.drawable.emoji_choose_1,
        R.drawable.emoji_choose_1,
        R.drawable.emoji_choose_3,
        R.drawable.emoji_choose_5
    )

    override fun isAutoLoad(): Boolean
        = true

    override fun getViewModelClass(): Class<MyOrderEvaluateViewModel> {
        return MyOrderEvaluateViewModel::class.java
    }

    /**
     * `setupListeners` must run before `observeViewModel`. The bind* methods called from the
     * `loadSuccess` observer use the adapters created there (`serviceAdapter`, `areaAdapter`,
     * `standbyAdapter`, `recommendAdapter`). If those were still null, their `?.` calls would
     * silently do nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEvaluateServiceBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Drops the binding reference; `getBinding()` and `binding!!` throw after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun getBinding(): FragmentEvaluateServiceBinding = binding!!

    /**
     * The order matters. `initFooter` creates `serviceAdapter` and the footer views that
     * `updateExplainViews` later reads. The recommend star bar is only created in `onGlobalLayout`
     * once `rlRecommendStar` has a measured width.
     */
    private fun setupListeners() = with(binding!!) {
        cbGuideOne.setOnCheckedChangeListener { _, isChecked -> onGuideOneChecked(isChecked) }
        cbGuideTwo.setOnCheckedChangeListener { _, isChecked -> onGuideTwoChecked(isChecked) }
        initFooter()
        initArea()
        initStandby()
        rlRecommendStar.viewTreeObserver.addOnGlobalLayoutListener(this@EvaluateServiceFragment)
        initExperienceInput()
        addGoodsFragment()
    }

    /**
     * Switches the view model's tab to 1 once the scroll offset passes the top of the goods
     * section, otherwise to 0. For example, with `llGoods.top` = 900, a `scrollY` of 901 selects
     * tab 1 and 900 selects tab 0.
     */
    private fun updateScrollState(scrollY: Int) {
        if (scrollY > getBinding().llGoods.top) {
            mViewModel.currentTab.value = 1
        } else {
            mViewModel.currentTab.value = 0
        }
    }

    private fun initExperienceInput() = with(getBinding()) {
        tvRecommendTitle.text = StringUtils.format("您有多大概率愿意向家人、朋友推荐%s？", getString(R.string.app_name))
        // Returning false still lets the IME run its default handling after the keyboard is
        // hidden.
        etRecommend.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(mContext, etRecommend)
            }
            false
        }
        // Caps the recommendation remark at 128 characters; the debounced value is copied into
        // `recommend.remark` without awarding points.
        bindDebouncedText(etRecommend, 128) {
            mViewModel.evaluateData.recommend.remark = it
        }

        val recommendLayoutManager = FlexboxLayoutManager(mContext)
        recommendLayoutManager.flexDirection = FlexDirection.ROW
        recommendLayoutManager.flexWrap = FlexWrap.WRAP
        recommendAdapter = FlexBoxAdapter(R.layout.flex_box_evaluate_item, arrayListOf())
        recommendLayoutManager.let {
            rvRecommendTags.layoutManager = it
            rvRecommendTags.adapter = recommendAdapter
        }
    }

    private fun addGoodsFragment() {
        // Adds the goods fragment only when the container is empty. This prevents a second copy
        // when the fragment's views are created again and the child manager has already restored
        // one.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, EvaluateGoodsFragment.newInstance())
                .commitAllowingStateLoss()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Posting to `llGoods` defers reading its `top` until the queued layout has run, so
            // the tab is chosen from a laid-out position.
            getBinding().scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding!!.llGoods.post {
                    updateScrollState(scrollY)
                }
            })
        }
    }

    private fun initFooter() {


        val head = FragmentEvaluateHeadBinding.inflate(layoutInflater).root.also {
            it.findViewById<TextView>(R.id.tv_head_title).text = "您对小哥哥/小姐姐的服务是否满意？"
        }

        // The footer (experience text box and points hint) stays hidden until at least one
        // employee is marked. Nothing here hides it again once it is shown.
        val foot = FragmentEvaluateFootBinding.inflate(layoutInflater).root.also {
            areaIntegralView = it.findViewById(R.id.tv_get_integral)
            experienceEdit = it.findViewById(R.id.et_content)
            experienceEdit?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(requireContext(), experienceEdit)
                }
                false
            }

            it.visibility = View.GONE
        }

        // Service star points are all-or-nothing. They are awarded only when every employee row
        // has `isEvaluateAddScore` set. For example, with 3 employees and 2 marked,
        // `serviceStarPoints` stays 0 and the service state is false; marking the third grants the
        // full rule points.
        serviceAdapter = ServiceEvaluateAdapter(R.layout.fragment_evaluate_item, mViewModel.evaluateData.employees, emojiDrawables) {
            val selectData = serviceAdapter?.data?.filter { (it as EmployeesBean).isEvaluateAddScore }
            if (!selectData.isNullOrEmpty()) {
                if (selectData.size == serviceAdapter?.data?.size) {
                    serviceStarPoints = mViewModel.evaluateData.evaluationPointsRule.service.star.points
                    mViewModel.updateServiceState(true)
                } else {
                    serviceStarPoints = 0
                    mViewModel.updateServiceState(false)
                }
            } else {
                serviceStarPoints = 0
                mViewModel.updateServiceState(false)
            }
            updateScore()
            if (!selectData.isNullOrEmpty()) {
                foot.visibility = View.VISIBLE
            }
        }

        getBinding().rvService.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = serviceAdapter
            // Row change and move animations are set to 300 ms each.
            it.itemAnimator?.changeDuration = 300
            it.itemAnimator?.moveDuration = 300
        }
        serviceAdapter?.addHeaderView(head)
        serviceAdapter?.addFooterView(foot)

        // Content points need strictly more characters than `numberOfWords`. For example, with
        // `numberOfWords` = 10, a 10-character comment earns 0 and an 11-character one earns the
        // rule's points. Text over 500 characters never reaches this callback.
        bindDebouncedText(experienceEdit, 500) {
            mViewModel.evaluateData.experienceComment = it
            experienceContentPoints = if (it.length > mViewModel.evaluateData.evaluationPointsRule.service.content.numberOfWords) mViewModel.evaluateData.evaluationPointsRule.service.content.points else 0
            updateScore()
        }

    }

    /**
     * Each section overwrites only its own field. The total is therefore always the sum of the
     * current seven values, so re-running a handler replaces its share rather than adding it
     * twice.
     */
    private fun updateScore() {
        mViewModel.updateTotalIntegral(serviceStarPoints + experienceContentPoints + areaStarPoints + areaRemarkPoints
                + recommendStarPoints + standbyStarPoints + standbyContentPoints)
        mViewModel.checkSubmitState()
    }

    private fun initStandby()= with(getBinding()) {

        // When the box is checked, the comment area is hidden, full standby star points are
        // granted and content points are cleared. When it is unchecked, star points come back only
        // if a score above 0 is stored. Content points come back only if the current text is
        // longer than `numberOfWords`.
        layoutStandbyMachine.cbUsed.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.evaluateData.standbyComment?.used = isChecked
            if (isChecked) {
                standbyStarPoints = mViewModel.evaluateData.evaluationPointsRule.standby.star.points
                standbyContentPoints = 0
                KeyboardUtils.hideSoftInput(mContext, layoutStandbyMachine.etContent)
            } else {
                standbyStarPoints = if ((mViewModel.evaluateData.standbyComment?.score ?: 0) > 0) mViewModel.evaluateData.evaluationPointsRule.standby.star.points else 0
                standbyContentPoints = if (layoutStandbyMachine.etContent.text.length > mViewModel.evaluateData.evaluationPointsRule.standby.content.numberOfWords) mViewModel.evaluateData.evaluationPointsRule.standby.content.points else 0
            }
            layoutStandbyMachine.llComment.visibility = if (isChecked) View.GONE else View.VISIBLE
            updateScore()
        }

        layoutStandbyMachine.etContent.setOnEditorActionListener { view, actionId, event ->
            onStandbyEditorAction(view, actionId, event)
        }

        // Standby content edits change points only while `cbUsed` is unchecked. While it is
        // checked, the text is still saved but `standbyContentPoints` stays 0 as set by the
        // checkbox handler.
        bindDebouncedText(layoutStandbyMachine.etContent, 200) {
            mViewModel.evaluateData.standbyComment?.content = it
            if (!layoutStandbyMachine.cbUsed.isChecked) {
                standbyContentPoints = if (it.length > mViewModel.evaluateData.evaluationPointsRule.standby.content.numberOfWords) mViewModel.evaluateData.evaluationPointsRule.standby.content.points else 0
                updateScore()
            }
        }



        FlexboxLayoutManager(mContext).also {
            it.flexDirection = FlexDirection.ROW
            it.flexWrap = FlexWrap.WRAP
            it.justifyContent = JustifyContent.FLEX_START
            standbyAdapter = FlexBoxAdapter(R.layout.flex_box_evaluate_item, arrayListOf())
            layoutStandbyMachine.rvTags.also {
                it.layoutManager = FlexboxLayoutManager(it.context)
                it.adapter = standbyAdapter
            }
        }

        layoutStandbyMachine.ratingBar.setStarEmptyDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_transparent))
        // `toInt()` truncates, so a rating below 1.0 (for example 0.5) returns before anything
        // changes. A rating of 4.0 becomes index 3: it picks the `emoji_choose_3` drawable and tag
        // group `evaluateTags[3]`, then stores score 4.
        layoutStandbyMachine.ratingBar.setOnRatingChangeListener {
            // 根据不同评分，来展示标签以及文案
            var realStar = it.toInt()
            if (realStar < 1) {
                return@setOnRatingChangeListener
            }
            if (layoutStandbyMachine.llEvaluate.visibility == View.GONE) {
                layoutStandbyMachine.llEvaluate.visibility = View.VISIBLE
            }

            layoutStandbyMachine.tvTips.text = when (realStar) {
                in 1..3 -> StringUtils.getString(R.string.evaluate_tips_one_to_three)
                4 -> StringUtils.getString(R.string.evaluate_tips_four)
                else -> StringUtils.getString(R.string.evaluate_tips_five_store)
            }
            // 将当前已经选中的地方情况掉
            standbyAdapter?.data?.forEach { (it as TagsBean).select = false }
            realStar -= 1
            layoutStandbyMachine.ratingBar.setStarFillDrawable(ContextCompat.getDrawable(mContext, emojiDrawables[realStar]))
            // Without a standby comment, only the tips, tag reset and emoji change; no score or
            // points are stored.
            var comment = mViewModel.evaluateData.standbyComment ?: return@setOnRatingChangeListener
             // Tags are replaced only when a group exists for this zero-based index; otherwise the
             // previous list stays on screen.
             if (comment.evaluateTags.size > realStar) {
                 standbyAdapter?.setList(mViewModel.evaluateData.standbyComment!!.evaluateTags[realStar].tags)
             }
            comment = mViewModel.evaluateData.standbyComment!!
            comment.score = realStar + 1
            mViewModel.updateStandbyState(true)
            standbyStarPoints = mViewModel.evaluateData.evaluationPointsRule.standby.star.points
            updateScore()
        }
    }

    /**
     * Every field shares one 200 ms debounce; `wordLiMit` is only the maximum length. Text longer
     * than the limit installs a `LengthFilter` (replacing any existing filters on the field),
     * shows a toast and skips the callback. This means an over-long value is never written to the
     * model.
     */
    private fun bindDebouncedText(editText: EditText?, wordLiMit: Int, onTextChanged: (newText : String) -> Unit) {
        if (editText == null) {
            return
        }
        RxTextView.textChanges(editText).debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ charSequence ->
                val word = charSequence.length
                if (word > 0 && charSequence.length > wordLiMit) {
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(wordLiMit))
                    ToastUtils2.showToast(mContext, "最多只能输入${wordLiMit}字！")
                    return@subscribe
                }
                // The callback always receives a non-null String, empty when the field is empty.
                onTextChanged.invoke(if (charSequence.isNotEmpty() == true) charSequence.toString() else "")
            } , {error ->
                error?.printStackTrace()
            })
    }

    private fun initArea() = with(getBinding()) {
        storeView.tvTitle.text = "您对进店的购物体验是否满意？"

        storeView.etContent.setOnEditorActionListener { view, actionId, event ->
            onAreaEditorAction(view, actionId, event)
        }

        // Area remark points follow the same strictly-greater-than rule as the other content
        // fields, with a 500-character cap.
        bindDebouncedText(storeView.etContent, 500) {
            mViewModel.evaluateData.areaRemark = it
            areaRemarkPoints = if (it.length > mViewModel.evaluateData.evaluationPointsRule.area.content.numberOfWords) mViewModel.evaluateData.evaluationPointsRule.area.content.points else 0
            updateScore()
        }

        FlexboxLayoutManager(mContext).also {
            it.flexDirection = FlexDirection.ROW
            it.flexWrap = FlexWrap.WRAP
            it.justifyContent = JustifyContent.FLEX_START
            areaAdapter = FlexBoxAdapter(R.layout.flex_box_evaluate_item, arrayListOf())
            storeView.rvTags.also {
                it.layoutManager = FlexboxLayoutManager(it.context)
                it.adapter = areaAdapter
            }

        }

        // An empty star is drawn transparent, so only filled stars show the emoji.
        storeView.ratingBar.setStarEmptyDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_transparent))
        storeView.ratingBar.setOnRatingChangeListener {
            onAreaRatingChanged(it)
        }
    }

    /**
     * 进店购物体验新的分数
     */
    private fun onAreaRatingChanged(newRating: Float) {
        // 根据不同评分，来展示标签以及文案
        val intStar = newRating.toInt()
        // `toInt()` truncates, so any rating under 1.0 is ignored. A rating of 3.0 shows the 1–3
        // tips, index 2, and stores score 3.
        if (intStar < 1) {
            return
        }
        if (getBinding().storeView.llEvaluate.visibility == View.GONE) {
            getBinding().storeView.llEvaluate.visibility = View.VISIBLE
        }
        getBinding().storeView.tvTips.text = when (intStar) {
            in 1..3 -> StringUtils.getString(R.string.evaluate_tips_one_to_three)
            4 -> StringUtils.getString(R.string.evaluate_tips_four)
            else -> StringUtils.getString(R.string.evaluate_tips_five_store)
        }
        // 将当前已经选中的地方情况掉
        areaAdapter?.data?.forEach { (it as TagsBean).select = false }
        // Passes the zero-based index that `emojiDrawables` and `evaluateTags` are keyed by.
        updateAreaStar(intStar - 1)

        mViewModel.evaluateData.areaComments.score = intStar
        mViewModel.updateAreaState(true)
        areaStarPoints = mViewModel.evaluateData.evaluationPointsRule.area.star.points
        updateScore()
    }

    /**
     * `realStar` is zero-based. The tag list and its description change only when `evaluateTags`
     * has an entry at that index; otherwise the previous list and description stay.
     */
    private fun updateAreaStar(realStar: Int) {
        getBinding().storeView.ratingBar.setStarFillDrawable(ContextCompat.getDrawable(mContext, emojiDrawables[realStar]))
        val comment = mViewModel.evaluateData.areaComments
        if (comment.evaluateTags.size > realStar) {
            areaAdapter?.setList(comment.evaluateTags[realStar].tags)
            getBinding().storeView.tvTagDesc.text = comment.evaluateTags[realStar].desc
        }
    }

    private fun bindTopInfo() = with(getBinding()) {
        llTopInfo.visibility = if (mViewModel.evaluateData.evaluationTopInfo.isEmpty()) View.GONE else View.VISIBLE
        tvTopInfo.text = mViewModel.evaluateData.evaluationTopInfo

        cbGuideOne.isChecked = mViewModel.evaluateData.guideStatus == 1
        cbGuideTwo.isChecked = mViewModel.evaluateData.guideStatus == 2

        // `&&` binds tighter than `||`. The guide choice stays editable for a new evaluation
        // (`evaluationId` 0), or when neither option was saved; once an existing evaluation has a
        // saved choice, both boxes are locked.
        cbGuideOne.isClickable = mViewModel.evaluateData.evaluationId == 0 || !cbGuideOne.isChecked && !cbGuideTwo.isChecked
        cbGuideTwo.isClickable = mViewModel.evaluateData.evaluationId == 0 || !cbGuideOne.isChecked && !cbGuideTwo.isChecked

    }

    private fun bindEmployees()= with(getBinding()) {
        // `updateScore` here also runs `checkSubmitState` right after the loaded data arrives.
        rvService.visibility = if (mViewModel.evaluateData.employees.isNullOrEmpty()) View.GONE else View.VISIBLE
        serviceAdapter?.setList(mViewModel.evaluateData.employees)
        updateScore()
    }

    private fun bindArea() = with(getBinding()) {
        storeView.llStore.visibility = if (mViewModel.evaluateData.areaName.isEmpty()) View.GONE else View.VISIBLE
        storeView.tvStoreName.text = mViewModel.evaluateData.areaName
        // A stored score above 0 means the area was already rated. The bar shows that score and
        // stops taking clicks, and the area's star points count toward the total. Tags can be
        // tapped only while the score is below 1.
        if (mViewModel.evaluateData.areaComments.score > 0) {
            storeView.ratingBar.setStar(mViewModel.evaluateData.areaComments.score.toFloat())
            storeView.ratingBar.isClickable = false
            storeView.llEvaluate.visibility = View.VISIBLE
            mViewModel.updateAreaState(true)
            areaStarPoints = mViewModel.evaluateData.evaluationPointsRule.area.star.points
            updateScore()
        } else {
            storeView.ratingBar.setStar(0f)
            storeView.ratingBar.isClickable = true
            storeView.llEvaluate.visibility = View.GONE
        }
        areaAdapter?.setItemsEnabled( mViewModel.evaluateData.areaComments.score < 1)
    }


    private fun bindStandby() {
        with(getBinding()) {
            // The section is made visible first. A null comment then returns early, leaving the
            // section shown with default widget state.
            if (mViewModel.evaluateData.standbyFlag == true) {
                layoutStandbyMachine.llStandby.visibility = View.VISIBLE
                if (mViewModel.evaluateData.standbyComment == null) {
                    return
                }
                mViewModel.evaluateData.standbyComment!!.let {
                    // Setting `isChecked` runs the `cbUsed` listener if the value changes. Calling
                    // `setText` feeds the debounced text stream, so points are recomputed from the
                    // restored values.
                    layoutStandbyMachine.cbUsed.isChecked = it.used
                    layoutStandbyMachine.tvProductName.text = it.productName
                    layoutStandbyMachine.etContent.setText(it.content)
                    // A stored score above 0 locks the rating and hides the checkbox; the tags
                    // stay enabled only while the score is below 1.
                    if (it.score > 0) {
                        layoutStandbyMachine.cbUsed.visibility = View.GONE
                        layoutStandbyMachine.ratingBar.setStar(it.score.toFloat())
                        layoutStandbyMachine.ratingBar.isClickable = false
                        layoutStandbyMachine.llEvaluate.visibility = View.VISIBLE
                        mViewModel.updateStandbyState(true)
                        standbyStarPoints = mViewModel.evaluateData.evaluationPointsRule.standby.star.points
                        updateScore()
                    } else {
                        layoutStandbyMachine.cbUsed.visibility = View.VISIBLE
                        layoutStandbyMachine.ratingBar.setStar(0f)
                        layoutStandbyMachine.ratingBar.isClickable = true
                        layoutStandbyMachine.llEvaluate.visibility = View.GONE
                    }

                    standbyAdapter?.setItemsEnabled( it.score < 1)
                }
            }
        }
    }

    private fun bindRecommend() = with(getBinding()) {
        // The section is hidden when `recommend` equals a freshly constructed
        // `ServiceRecommendBean()`. A score below 0 means not yet chosen, so the tags are editable
        // and their area is hidden. If `starRating` is not built yet, its calls are skipped.
        llRecommend.visibility = if (mViewModel.evaluateData.recommend == ServiceRecommendBean()) View.GONE else View.VISIBLE
        val startScore = mViewModel.evaluateData.recommend.score
        recommendAdapter?.setItemsEnabled(startScore < 0)
        starRating?.setSelectEnabled(startScore < 0)
        llRecommendTags.visibility = if (startScore < 0) View.GONE else View.VISIBLE
        if (startScore >= 0 && llRecommend.visibility == View.VISIBLE) {
            // The stored score is zero-based, while `selectStar` takes a one-based position, hence
            // the +1. A stored 0 selects the first star.
            starRating?.selectStar(startScore + 1)
            mViewModel.updateRecommendState(true)
            recommendStarPoints = mViewModel.evaluateData.evaluationPointsRule.recommend.star.points
            updateScore()
        }
        // Loads the tag group whose `level` equals the stored score. If several match, the last
        // one wins; with no match, the list is left unchanged.
        for (recommend in mViewModel.evaluateData.recommend.recommendTags) {
            if (recommend.level == startScore) {
                recommendAdapter?.setList(recommend.tags)
            }
        }
    }

    /**
     * Points hints are hidden whenever `hideIntegral` is true. Saved texts are put back only when
     * non-empty, so an empty saved value leaves the field as it is.
     */
    private fun updateExplainViews() = with(getBinding()) {
        areaIntegralView?.visibility = if (mViewModel.hideIntegral.value == true) View.GONE else View.VISIBLE
        areaIntegralView?.setHtmlText(mViewModel.evaluateData.explain.serviceExplain)

        if (mViewModel.evaluateData.experienceComment.isNotEmpty()) {
            experienceEdit?.setText(mViewModel.evaluateData.experienceComment)
        }

        storeView.tvGetIntegral.visibility = if (mViewModel.hideIntegral.value == true) View.GONE else View.VISIBLE
        storeView.tvGetIntegral.setHtmlText(mViewModel.evaluateData.explain.areaExplain)

        layoutStandbyMachine.tvGetIntegral.visibility = if (mViewModel.hideIntegral.value == true) View.GONE else View.VISIBLE
        layoutStandbyMachine.tvGetIntegral.setHtmlText(mViewModel.evaluateData.explain.standbyExplain)

        if (mViewModel.evaluateData.areaRemark.isNotEmpty()) {
            storeView.etContent.setText(mViewModel.evaluateData.areaRemark)
        }

        tvRecommendIntegral.visibility = if (mViewModel.hideIntegral.value == true) View.GONE else View.VISIBLE
        tvRecommendIntegral.setHtmlText(mViewModel.evaluateData.explain.recommendExplain)
        if (mViewModel.evaluateData.recommend.remark.isNotEmpty()) {
            etRecommend.setText(mViewModel.evaluateData.recommend.remark)
        }

    }

    /**
     * Android 7.0 (API 24) and later use compact HTML mode; older versions use the single-argument
     * `fromHtml`.
     */
    private fun TextView.setHtmlText(text: String) {
        this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
    }

    private fun observeViewModel() {
        getBinding().loadingView.showLoading()
        // The bind* calls may each call `updateScore`, and each call recomputes the total from
        // every section's points. The final total therefore reflects every restored section.
        mViewModel.loadSuccess.observe(viewLifecycleOwner) { isOk ->
            if (isOk) {
                getBinding().loadingView.setDisplayViewLayer(4)
                bindTopInfo()
                bindEmployees()
                bindArea()
                bindStandby()
                bindRecommend()
                updateExplainViews()
            } else {
                getBinding().loadingView.setDisplayViewLayer(2)
            }
        }
        // Any value other than 0, including null, scrolls to the top of the goods section after
        // layout; 0 scrolls back to the top of the page.
        mViewModel.scrollPosition.observe(viewLifecycleOwner) {
            if ( it == null || it != 0)
                getBinding().llGoods.post {
                    val top = getBinding().llGoods.top
                    getBinding().scrollView.scrollTo(0, top)
                } else getBinding().scrollView.scrollTo(0,0)

        }
        listenForLayoutHeight()
    }


    // 分析发布区域高度，动态展示底部留白
    private fun listenForLayoutHeight() {
        // Pads `viewFill` so the goods section can fill at least `mViewModel.contentHeight`. For
        // example, with `contentHeight` 1800 and `llGoods` height 1200, the filler becomes 600. A
        // difference of 0 or less leaves it unchanged, and so does a goods height of 0 while not
        // yet laid out.
        val viewTreeObserver : ViewTreeObserver = getBinding().llGoods.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (getBinding().llGoods.height <= 0)  {
                    return@addOnGlobalLayoutListener
                }
                val minusHeight = mViewModel.contentHeight - getBinding().llGoods.height
                if (minusHeight > 0) {
                    val fillViewLp = getBinding().viewFill.layoutParams
                    fillViewLp.height = minusHeight
                    getBinding().viewFill.layoutParams = fillViewLp
                }
            }
        }
    }

    /**
     * 第二项是否勾选
     */
    private fun onGuideTwoChecked(isChecked: Boolean) {
        // The two guide boxes act as a single choice. Checking this one unchecks the other, whose
        // listener then gets false and does nothing. Unchecking this box alone leaves
        // `guideStatus` unchanged.
        if (isChecked) {
            getBinding().cbGuideOne.isChecked = !isChecked
            mViewModel.evaluateData.guideStatus = 2
        }
    }

    /**
     * 第一项是否勾选
     */
    private fun onGuideOneChecked(isChecked: Boolean) {
        // Mirror of `onGuideTwoChecked`: checking this option clears the other and stores
        // `guideStatus` 1.
        if (isChecked) {
            getBinding().cbGuideTwo.isChecked = !isChecked
            mViewModel.evaluateData.guideStatus = 1
        }
    }

    /**
     * `startScore` is the zero-based index from `RecommendStarBar`. It is stored as-is and also
     * picks `recommendTags[startScore]`. An out-of-range index or an empty group keeps the current
     * tags, while the score and star points are still applied.
     */
    private fun onRecommendScoreSelected(startScore: Int) {
        // 首次选择指数后显示标签区域
        if (getBinding().llRecommendTags.visibility == View.GONE) {
            getBinding().llRecommendTags.visibility = View.VISIBLE
        }
        // 将当前已经选中的地方情况掉
        recommendAdapter?.data?.forEach { (it as TagsBean).select = false }

        val tags = mViewModel.evaluateData.recommend.recommendTags.getOrNull(startScore)?.tags
        if (tags != null && tags.isNotEmpty()) {
            recommendAdapter?.setList(tags)
        }

        mViewModel.evaluateData.recommend.score = startScore
        mViewModel.updateRecommendState(true)
        recommendStarPoints = mViewModel.evaluateData.evaluationPointsRule.recommend.star.points
        updateScore()
    }

    /**
     * 进店购物体验 文本输入监听事件
     */
    private fun onAreaEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returns false so the IME's default action still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideSoftInput(mContext, getBinding().storeView.etContent)
        }
        return false
    }

    /**
     * 备用机评价 文本输入监听事件
     */
    private fun onStandbyEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideSoftInput(mContext, getBinding().layoutStandbyMachine.etContent)
        }
        return false
    }

    /**
     * Runs once. The listener is removed first, then the star bar is built from the row's measured
     * width, which is only known after the first layout pass.
     */
    override fun onGlobalLayout() = with(getBinding()){
        rlRecommendStar.viewTreeObserver.removeOnGlobalLayoutListener(this@EvaluateServiceFragment)
        starRating =  RecommendStarBar(requireContext(), 11, 17, 0, rlRecommendStar.measuredWidth)
        starRating?.setOnStarSelectListener {
            onRecommendScoreSelected(it)
        }
        rlRecommendStar.addView(starRating?.view)
    }

    companion object {
        @JvmStatic
        fun newInstance() = EvaluateServiceFragment()
    }
}
