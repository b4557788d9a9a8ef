package com.ch999.user.view

import router.Route

/** The browsing-history list. */
@Route(value = ["browsingHistory", "https://m.mall.example/member/history"])
class HistoryActivity : CollectionOrHistoryActivity() {
    override fun isCollectionMode(): Boolean = false
}
