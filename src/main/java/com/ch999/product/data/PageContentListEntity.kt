/*
 * Maps the JSON key search-keyword to a nullable list of entries, each holding a title that
 * defaults to empty.
 */
package com.ch999.product.data

import com.google.gson.annotations.SerializedName

class PageContentListEntity {
    @SerializedName("search-keyword")
    var serachKeywor: ArrayList<SearchBean>? = null

    class SearchBean {
        var title: String = ""
    }
}
