package com.ch999.product.utils

import android.content.Context
import com.ch999.product.presenter.ShowPlayPresenter
import config.AppConfigStore

/**
 * Reports that the demo phone's showcase is on display in its store's area, as soon as it is
 * built. The first report a phone ever makes is marked as its first one.
 */
class ShowPlayAlertor(
    context: Context,
    presenter: ShowPlayPresenter,
    area: String?,
    shopId: String?,
    ppid: String?
) {
    init {
        val isFirstIn = if (AppConfigStore.getLong(KEY_REPORT_TIME, 0L) == 0L) 1 else 0
        presenter.reportShowPlayProgress(area, shopId, ppid, isFirstIn)
    }

    companion object {
        /** Time of the last successful display report, in epoch milliseconds. */
        const val KEY_REPORT_TIME = "SHOWPLAY_REPORT_TIME"
    }
}
