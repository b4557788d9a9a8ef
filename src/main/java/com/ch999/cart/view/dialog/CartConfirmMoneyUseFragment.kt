/*
 * Shows a bottom dialog where the user picks how much of their points, a coin or their account
 * balance to apply to an order: not at all, the maximum, or a custom amount. onViewCreated reads
 * the arguments first, then binds the click handlers, then builds the views; initViews depends on
 * the fields readArguments fills. Text typed into the input is debounced for 500 ms and routed by
 * type. Points go to applyIntegralInput, which snaps them to an allowed step; coin and balance go
 * to checkMoneyInput, which caps the amount and checks its format. Confirm passes position,
 * amount, way and type to the host Activity if it implements UseConfirmListener, then dismisses.
 */
package com.ch999.cart.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ch999.cart.R
import com.ch999.cart.databinding.DialogCartConfirmIntegralUseBinding
import com.ch999.cart.model.CartConfirmOrderEntity
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.util.SoftKeyboardHelper
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class CartConfirmMoneyUseFragment : DialogFragment() {

    /**
     * Inflated once per fragment instance on first access; onCreateView returns this same root
     * every time.
     */
    private val binding: DialogCartConfirmIntegralUseBinding by lazy {
        DialogCartConfirmIntegralUseBinding.inflate(layoutInflater)
    }

    /**
     * Index into enableItems, where -1 means no step is chosen. findNearestItem and the max option
     * set it; the not-use option, the custom option and a keyboard appearing clear it.
     */
    private var position = -1
    private val keyboardHelper = SoftKeyboardHelper()
    /**
     * Holds one of WAY_NONE, WAY_MAX or WAY_CUSTOM.
     */
    private var selectedWay = 0
    /**
     * Cap on the money amount. For points it is compared with points / 100. A negative value gets
     * its own message in checkMoneyInput.
     */
    private var maxUsePrice = 0.0
    private var type = 0
    private var integral: CartConfirmOrderEntity.IntegralBean? = null
    /**
     * The code reads the first entry as the minimum step and the last as the maximum.
     */
    private var enableItems: List<Int>? = null
    private var listener: UseConfirmListener? = null
    private var textSubscription: Subscription? = null

    private val WAY_NONE = 0
    private val WAY_MAX = 1
    private val WAY_CUSTOM = 2
    private var useCount = 0.0

    /**
     * 取可用档位中与 [target] 最接近的一项，并记录其下标
     */
    private fun findNearestItem(target: Int): Int {
        // A target of 0 returns 0 and leaves position unchanged.
        if (target == 0) return 0
        var minDiff = Integer.MAX_VALUE
        var nearestIndex = -1
        // A strict comparison keeps the first of two equally close steps. With steps [100, 200,
        // 300] and target 250, index 1 (200) wins. With null or empty steps, position becomes -1
        // and the result is 0.
        enableItems?.forEachIndexed { index, item ->
            val diff = abs(item - target)
            if (minDiff > diff) {
                minDiff = diff
                nearestIndex = index
            }
        }
        position = nearestIndex
        return enableItems?.getOrNull(position) ?: 0
    }

    /**
     * Returns true only when the amount fits under both integral.enable and maxUsePrice and passes
     * the leading-zero rule. When it is too large, it shows a toast and rewrites the input to the
     * cap.
     */
    private fun checkMoneyInput(inputVal: String, coinName: String): Boolean {
        var value = inputVal
        if (value.contains(".")) {
            // Truncates to two decimals without rounding, so "12.345" becomes "12.34".
            if (value.length - 1 - value.indexOf(".") > 2) {
                value = value.subSequence(0, value.indexOf(".") + 2 + 1).toString()
            }
        }

        // Strips characters at or below a space from both ends, only to test whether the rest is a
        // lone ".".
        var start = 0
        var end = value.length - 1
        var startActive = true
        var endActive = true
        while (start <= end) {
            val charAt = value[if (startActive) start else end]
            val c = charAt <= ' '
            when (startActive) {
                true -> when (c) {
                    true -> start++
                    else -> startActive = false
                }

                false -> when (c) {
                    true -> end--
                    else -> endActive = false
                }
            }
            if (!endActive && !startActive) break
        }
        // A bare "." becomes "0.".
        if (value.subSequence(start, end + 1).toString() == ".") value = "0$value"

        // For a trimmed value longer than one character that starts with "0", the second character
        // must be ".". "0.5" passes; "05" makes the result false with no toast.
        var gotoDot = true
        if (value.startsWith("0")) {
            start = 0
            end = value.length - 1
            startActive = true
            endActive = true
            while (start <= end) {
                val charAt = value[if (startActive) start else end]
                val c = charAt <= ' '
                when (startActive) {
                    true -> when (c) {
                        true -> start++
                        else -> startActive = false
                    }

                    false -> when (c) {
                        true -> end--
                        else -> endActive = false
                    }
                }
                if (!endActive && !startActive) break
            }
            if (value.subSequence(start, end + 1).toString().length > 1) {
                gotoDot = value.substring(1, 2) == "."
            }
        }

        var checked = false
        when {
            (value.toDoubleOrNull() ?: 0.0) > (integral?.enable ?: 0.0) -> {
                val enable = (integral?.enable ?: 0.0).coerceAtMost(maxUsePrice)
                val enableStr = PriceUtils.formatPrice(enable.toString())
                ToastUtils2.show(
                    context,
                    "本单最多可使用$enableStr${coinName}哦"
                )
                setInputText(enableStr)
            }

            // Tested before the cap branch, so a negative cap always gives false here.
            maxUsePrice < 0 -> DensityUtils.showMessage(
                context,
                "当前状态为${getString(R.string.app_name)}应返还金额给您，没必要使用${coinName}哦"
            )

            maxUsePrice < (value.toDoubleOrNull() ?: 0.0) -> {
                val enableStr = PriceUtils.formatPrice(maxUsePrice.toString())
                ToastUtils2.show(context, "本单最多可使用$enableStr${coinName}哦")
                setInputText(enableStr)
            }

            else -> checked = gotoDot
        }
        // Shows the raw input rather than the truncated or capped value; a rewrite by setInputText
        // comes back through the debounced subscription and refreshes this label.
        binding.tvDeductPrice.text = "¥${PriceUtils.formatPrice(inputVal)}"
        return checked
    }

    private fun bindClickListeners() {
        // With WAY_NONE the amount stays 0 and nothing is checked. For points the amount is the
        // step at position, not the typed text. The step 3000 counts as 30.0 against the cap, and
        // with a cap of 25 confirm is blocked.
        binding.btnConfirm.setOnClickListener {
            val inputVal = binding.etInput.text.toString()
            var fValue = 0.0
            var checked = true
            if (selectedWay > 0) {
                fValue = PriceUtils.parseDouble(inputVal)
                checked = if (type == UseType.TYPE_PRIRILIX_COIN.value) {
                    checkMoneyInput(inputVal, "${getString(R.string.comp_pririlix_short_name)}币")
                } else if (type == UseType.TYPE_BALANCE.value) {
                    checkMoneyInput(inputVal, "余额")
                } else {
                    fValue = enableItems?.getOrNull(position)?.toDouble() ?: 0.0
                    if (maxUsePrice < fValue / 100) {
                        ToastUtils2.show(
                            context,
                            "您本单最多可使用${PriceUtils.formatPrice("" + (maxUsePrice * 100))}积分哦"
                        )
                        false
                    } else {
                        true
                    }
                }
            }
            // Only a passing check reaches the listener and closes the dialog.
            if (!checked) return@setOnClickListener
            listener?.onMoneyUseConfirmed(
                position,
                fValue,
                selectedWay,
                type
            )
            dismissAllowingStateLoss()
        }
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.llNotUse.setOnClickListener {
            position = -1
            updateSelectedWay(WAY_NONE)
        }
        binding.llMaxUse.setOnClickListener {
            // Max means the last step; with no steps, position becomes -1.
            position = (enableItems?.lastIndex ?: -1)
            updateSelectedWay(WAY_MAX)
        }
        binding.llCustomUse.setOnClickListener {
            position = -1
            updateSelectedWay(WAY_CUSTOM)
        }
    }

    private fun readArguments() {
        // Keys must match those written in newInstance, including the capitalised "Position".
        // enableItems is only replaced when an IntegralBean is present.
        arguments?.apply {
            type = getInt("type", 0)
            (getSerializable("integral") as CartConfirmOrderEntity.IntegralBean?)?.also {
                integral = it
                enableItems = integral?.getEnableItems()
            }
            position = getInt("Position", -1)
            selectedWay = getInt("selectedWay", 0)
            maxUsePrice = getDouble("maxUsePrice", 0.0)
            useCount = getDouble("useCount", 0.0)
        }
    }

    /**
     * Snaps typed points to the nearest step and clamps out-of-range values with a toast. With
     * steps 100..500 and input 720, position becomes 4, the text becomes "500" and the label is
     * built from 500/100F. An input of 0 leaves position unchanged even when it is clamped to the
     * minimum.
     */
    private fun applyIntegralInput(value: String) {
        val minCount = enableItems?.firstOrNull() ?: 0
        val maxCount = enableItems?.lastOrNull() ?: 0
        val selectCount = PriceUtils.parseInt(value)
        var nearestCount = findNearestItem(selectCount)

        if (minCount > selectCount || selectCount > maxCount) {
            ToastUtils2.show(
                context,
                "本单您可使用${minCount}～${maxCount}积分，请修改所使用的积分数量哦"
            )
            nearestCount = if (selectCount > maxCount) maxCount else minCount
        }
        nearestCount.toString().also {
            // Rewrites only when the text differs, so a value already on a step does not start
            // another round through the subscription.
            if (it != value) setInputText(it)
        }

        binding.tvDeductPrice.text =
            "¥${PriceUtils.formatPrice((nearestCount / 100F).toString())}"
    }

    private fun initViews() {
        // reset forces the check icons to be drawn even though selectedWay already equals the
        // argument value.
        updateSelectedWay(selectedWay, true)
        binding.llMaxUse.visibility = View.GONE
        binding.tvRangeTip.visibility = View.GONE
        binding.tvDeductPrice.text = "¥0"
        // Drops any earlier subscription before creating a new one.
        textSubscription?.unsubscribe()
        // skip(1) ignores the initial emission of the current text. debounce emits off the main
        // thread, hence observeOn before touching views.
        textSubscription = RxTextView.textChanges(binding.etInput)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isEmpty()) {
                    binding.tvDeductPrice.text = "¥0"
                    return@subscribe
                }
                when (type) {
                    UseType.TYPE_INTEGRAL.value -> applyIntegralInput(it.toString())
                    UseType.TYPE_PRIRILIX_COIN.value -> checkMoneyInput(
                        it.toString(),
                        "${getString(R.string.comp_pririlix_short_name)}币"
                    )

                    UseType.TYPE_BALANCE.value -> checkMoneyInput(it.toString(), "余额")
                }
            }
        // Set after subscribing, so the prefilled amount is validated once the debounce delay
        // passes.
        if (useCount > 0) {
            binding.etInput.setText(PriceUtils.formatPrice(useCount.toString()))
        }
        val typeName: String
        var actionName = "请输入"
        var package_name = "，抵扣"
        // Points widen the input and reveal the max option and range tip. An unknown type leaves
        // every label with an empty name.
        when (type) {
            UseType.TYPE_INTEGRAL.value -> {
                typeName = "积分"
                actionName = "请输入100整数倍"
                package_name = "积分，抵扣"
                binding.etInput.layoutParams.width = DensityUtils.dip2px(context, 130f)
                binding.llMaxUse.visibility = View.VISIBLE
                binding.tvRangeTip.visibility = View.VISIBLE
                setupIntegralViews()
            }

            UseType.TYPE_PRIRILIX_COIN.value -> {
                typeName = "${getString(R.string.comp_pririlix_short_name)}币"
                package_name = "${typeName}，抵扣"
                setupCoinViews()
            }

            UseType.TYPE_BALANCE.value -> {
                typeName = "余额"
                setupBalanceInput()
            }

            else -> typeName = ""
        }
        binding.tvTitle.text = "使用$typeName"
        binding.tvTypeName.text = typeName
        binding.tvNotUse.text = "暂不使用$typeName"
        binding.tvCustomUse.text = "自定义使用${typeName}数量"
        binding.tvDeductLabel.text = package_name
        binding.etInput.hint = actionName
        // 监听软键盘
        keyboardHelper.observeSoftKeyboard(activity) { keyboardHeight, isVisible ->
            if (isVisible) {
                // Any appearance of the keyboard switches to custom and clears the chosen step.
                position = -1
                updateSelectedWay(WAY_CUSTOM)
            }
        }
    }

    private fun setInputText(value: String) {
        binding.etInput.setText(value)
        // Puts the cursor after the new text.
        binding.etInput.setSelection(value.length)
    }

    private fun setupIntegralViews() {
        val minCount = enableItems?.firstOrNull() ?: 0
        val maxCount = enableItems?.lastOrNull() ?: 0
        binding.tvTotal.text =
            "（总共：${(integral?.total?.roundToInt() ?: 0)}分）"
        StringBuilder().also {
            it.append("抵扣")
            it.append("¥")
            // start is the index of "¥", so the red span covers the symbol and the amount.
            val start = it.lastIndex
            // Integer division: a maximum of 2550 points shows 25.
            var money = (maxCount / 100).toString()
            it.append(PriceUtils.formatPrice(money))
            val end = it.length
            it.append(" 使用 ")
                .append(maxCount)
                .append(" 积分")
            // 将可抵扣金额标红
            context?.apply {
                binding.tvMaxUse.text = DrawableUtils.colorSpan(
                    it.toString(),
                    ContextCompat.getColor(this, R.color.es_red1), start, end
                )
            }
            // 可用范围提示文字
            "本单您可使用$minCount～${maxCount}积分哦".also {
                binding.tvRangeTip.text = it
            }
        }
        // In custom mode the input is prefilled with the step at position, if one exists.
        if (selectedWay == WAY_CUSTOM) {
            enableItems?.getOrNull(position)?.also {
                setInputText(it.toString())
            }
        }
    }

    private fun setupCoinViews() {
        binding.tvTotal.text = "（总共：${(integral?.total?.roundToInt() ?: 0)}个）"
        binding.tvRangeTip.visibility = View.GONE
        if (selectedWay == WAY_CUSTOM) {
            enableItems?.getOrNull(position)?.also {
                setInputText(it.toString())
            }
        }
    }

    private fun setupBalanceInput() {
        // The symbol sits inside the input's 20dp left padding; input accepts decimals.
        binding.tvPriceSymbol.visibility = View.VISIBLE
        val padding = DensityUtils.dip2px(context, 4f)
        binding.etInput.setPadding(DensityUtils.dip2px(context, 20f), padding, padding, padding)
        binding.etInput.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.tvTotal.text =
            "（总共：¥${PriceUtils.formatPrice((integral?.total?.toString() ?: "0"))}）"
        if (selectedWay == WAY_CUSTOM) {
            enableItems?.getOrNull(position)?.also {
                setInputText(it.toString())
            }
        }
    }

    private fun updateSelectedWay(newWay: Int, reset: Boolean = false) {
        // A repeat tap on the current way does nothing unless reset is set.
        if (!reset && selectedWay == newWay) return
        selectedWay = newWay
        binding.ivNotUse.setImageResource(if (selectedWay == WAY_NONE) R.mipmap.icon_check_true_cart else R.mipmap.iv_none_check)
        binding.ivMaxUse.setImageResource(if (selectedWay == WAY_MAX) R.mipmap.icon_check_true_cart else R.mipmap.iv_none_check)
        binding.ivCustomUse.setImageResource(if (selectedWay == WAY_CUSTOM) R.mipmap.icon_check_true_cart else R.mipmap.iv_none_check)
    }

    override fun dismiss() {
        super.dismiss()
        // onDestroyView removes this listener too and also ends the text subscription.
        keyboardHelper.removeGlobalOnLayoutListener(activity)
    }

    override fun onDestroyView() {
        textSubscription?.unsubscribe()
        textSubscription = null
        keyboardHelper.removeGlobalOnLayoutListener(activity)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, confirm only dismisses.
        if (context is UseConfirmListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.apply {
            // Window features must be requested before the dialog's content is set, which happens
            // after this view is returned.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            window?.setGravity(Gravity.BOTTOM)
            // Full width, bottom-aligned, 70% of the screen height: 2000 px gives 1400.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (dm.heightPixels * 0.7f).roundToInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindClickListeners()
        initViews()
    }

    /**
     * Receives the step index, the amount (points for points, money otherwise), the chosen way and
     * the UseType value.
     */
    interface UseConfirmListener {
        fun onMoneyUseConfirmed(
            position: Int,
            price: Double,
            selectedWay: Int,
            type: Int
        )
    }

    /**
     * value is what travels in the arguments and to the listener.
     */
    enum class UseType(val value: Int) {
        TYPE_INTEGRAL(0),
        TYPE_PRIRILIX_COIN(1),
        TYPE_BALANCE(2)
    }

    companion object {
        /**
         * Packs everything under the keys readArguments expects. The default maxUsePrice of 0.0
         * makes any positive amount exceed the cap.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            type: UseType,
            integral: CartConfirmOrderEntity.IntegralBean,
            position: Int,
            selectedWay: Int,
            maxUsePrice: Double = 0.0,
            useCount: Double = 0.0
        ): CartConfirmMoneyUseFragment {
            val args = Bundle()
            args.putInt("type", type.value)
            args.putSerializable("integral", integral)
            args.putInt("Position", position)
            args.putInt("selectedWay", selectedWay)
            args.putDouble("maxUsePrice", maxUsePrice)
            args.putDouble("useCount", useCount)
            return CartConfirmMoneyUseFragment().apply { setArguments(args) }
        }
    }
}
