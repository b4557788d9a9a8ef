/*
 * Builds the ShanYanUIConfig for the one-key login authorization page. buildAuthPageConfig chains
 * settings on a new ShanYanUIConfig.Builder and adds the agreement and privacy-policy links. It
 * then attaches three TextViews made by the private factory methods, and M1() returns the finished
 * config. All three views are handed to K1 with the caller's CustomViewListener, so the caller
 * handles their clicks. Each factory positions its view with RelativeLayout rules and dp margins
 * converted to pixels by DensityUtils, so positions scale with screen density.
 */
package com.ch999.user.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.user.R
import com.ch999.user.presenter.LoginPresenter
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

import listener.CustomViewListener

/**
 * 闪验授权页控件模板构建
 */
object OneKeyLoginViews {

    @JvmStatic
    fun buildAuthPageConfig(
        context: Context,
        customViewListener: CustomViewListener
    ): ShanYanUIConfig {
        val builder: ShanYanUIConfig.Builder = ShanYanUIConfig.Builder()
        // run makes the builder the receiver for every setter call; the lambda's last expression,
        // M1(), is the value the function returns.
        return builder.run {
            V1(false)

            // 标题
            A2(Color.parseColor("#ffffff"))
            I2("")
            K2(0xFF080808.toInt())

            // 标题返回图标
            var backImg: Drawable? = context.getResources().getDrawable(com.ch999.user.R.mipmap.im_icon_voice_close_black);
            H2(backImg)
            G2(false)
            F2(20)
            B2(20)
            D2(20)

            D3(true)

            v2(context.resources.getDrawable(R.drawable.ic_cmcc_login))
            z2(80)
            t2(80)
            y2(80)
            u2(true)

            S2(0xFF333333.toInt())
            P2(120)
            O2(32)
            T2(26)

            o2("本机号码一键登录")
            q2(0xffffffff.toInt())
            // 一键登录背景设置
            k2(context.getResources().getDrawable(R.drawable.bg_quick_login_btn_mobile));
            n2(267)
            r2(16)
            s2(343)
            j2(40)
            s3(false)

            // 协议支持
            P1(MessageSettingsUtils.getAgreementName(context), MessageSettingsUtils.getAgreementUrl())

            // 隐私协议
            var name = "隐私政策"
            // The host is fixed in code, and the manualPrivacy string resource supplies everything
            // after it, so that resource alone decides which page opens.
            var url = "https://m.store.example${StringUtils.getString(R.string.manualPrivacy)}"
            R1(name, url)
            O1(0xFF666666.toInt(), 0xFFF21C1C.toInt())

            y3(12)
            p3(32)
            o3(true)
            b2(14, 14)
            X3(0, 8)
            Z1(0, 0, 2, 0)
            Y1(false)

            // 协议复选框
            U3(context.resources.getDrawable(R.mipmap.check_false))
            c2(context.resources.getDrawable(R.mipmap.check_true))

            v3("查看并同意", "以及", "和", "", "")

            q3(209)
            P3(0xFF939399.toInt())
            // Written as a sum; the single value passed is 156.
            N3(110 + 46)
            M3(32)
            Q3(12)

            // 自定义控件
            var oneKeyBtn = createOtherLoginButton(context)
            K1(oneKeyBtn, true, false, customViewListener)

            var quickLogin = createQuickLoginButton(context)
            K1(quickLogin, true, false, customViewListener)

            var title = createTitleView(context)
            K1(title, false, false, customViewListener)

            // 构建配置模板
            M1()
        }
    }

    /**
     * Public constants for other callers; nothing in this object reads them.
     */
    const val firstAgreementKey = "AgreementFirstOneKeyLogin"
    const val agreementKey = "AgreementOneKeyLogin"

    /**
     * Full-width 14sp "免密登录" text whose top margin is 389dp, below the other-login button. It
     * carries LoginPresenter.CUSTOM_VIEW_TAG, which the other-login button does not.
     */
    private fun createQuickLoginButton(context: Context) : TextView {
        var quickLoginButton = TextView(context)
        quickLoginButton.apply {
            gravity = Gravity.CENTER
            text = "免密登录"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#333333"))

            var layoutParam = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParam.setMargins(0, DensityUtils.dp2px(context,389f), 0, 0)
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams = layoutParam
            setTag(LoginPresenter.CUSTOM_VIEW_TAG)
        }

        return quickLoginButton
    }

    /**
     * Bold 22sp title whose text comes from MessageSettingsUtils.getLoginTitle() at build time, so
     * later changes to that value need a rebuilt config. It is offset 32dp from the left and 72dp
     * from the top, and it carries the same CUSTOM_VIEW_TAG as the quick-login text.
     */
    private fun createTitleView(context: Context) : TextView {
        var button = TextView(context)
        button.apply {
            gravity = Gravity.LEFT
            text = MessageSettingsUtils.getLoginTitle()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD or Typeface.BOLD)

           var layoutParam = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParam.setMargins(DensityUtils.dp2px(context,32f),
                DensityUtils.dp2px(context,72f), 0, 0)
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams = layoutParam
            setTag(LoginPresenter.CUSTOM_VIEW_TAG)
        }

        return button
    }

    /**
     * Fixed 343x40dp outlined button, centered horizontally with a 327dp top margin. Its bottom
     * edge sits at 327 + 40 = 367dp, which leaves a 22dp gap above the quick-login text at 389dp.
     * The sizes are in dp here, while the builder's integer setters receive bare numbers.
     */
    private fun createOtherLoginButton(context: Context): TextView {
        var button = TextView(context)
        button.apply {
            gravity = Gravity.CENTER
            text = "其他方式登录"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setBackgroundResource(R.drawable.bg_333333_20_stroke)
            setTextColor(Color.parseColor("#333333"))

            var layoutParam = RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context,343f),
                DensityUtils.dp2px(context,40f)
            )
            layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParam.setMargins(0, DensityUtils.dp2px(context, 327f), 0, 0)
            layoutParams = layoutParam
        }
        return button
    }
}
