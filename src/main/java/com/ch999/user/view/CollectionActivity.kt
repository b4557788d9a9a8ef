package com.ch999.user.view

import router.Route

/** The favourites list. */
@Route(value = ["myCollection", "https://m.mall.example/member/collection"])
class CollectionActivity : CollectionOrHistoryActivity() {
    override fun isCollectionMode(): Boolean = true
}
