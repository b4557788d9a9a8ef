/*
 * Supplies 48 dp converted to pixels, computed on each call.
 */
package com.ch999.product.view.fragment

import com.blankj.utilcode.util.SizeUtils

object IconSizeProvider : Function0<Int> {

    override fun invoke(): Int = SizeUtils.dp2px(48f)
}
