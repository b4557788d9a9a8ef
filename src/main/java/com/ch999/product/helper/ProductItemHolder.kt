package com.ch999.product.helper

import android.view.View
import androidx.core.view.isGone
import com.ch999.product.data.ShowConfigBean

/**
 * A section of the detail page that the show config switches: show 0 hides it.
 */
open class ProductItemHolder(private val view: View?) {

    open fun bindConfig(configBean: ShowConfigBean) {
        if (configBean.show == 0) {
            view?.isGone = true
        }
    }
}
