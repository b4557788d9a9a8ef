package com.ch999.product.view.fragment

import com.blankj.utilcode.util.f1_2

object IconSizeProvider : Function0<Int> {

    /**
     * Calls the helper on every invoke, so the size is never cached.
     */
    override fun invoke(): Int = f1_2.b(48f)
}
