/*
 * Static entry points for recommendation filters: selectValue and searchByType pass straight to
 * onValueSelected and onSearchTypeSelected. Those two have empty bodies, so a call leaves the
 * callback untouched.
 */
package com.ch999.product.helper

import com.ch999.product.data.ProducListSearchEntity

internal object RecommendSearchActions {

    /**
     * JvmStatic makes these callable from Java as plain static methods on the object.
     */
    @JvmStatic
    fun selectValue(
        callback: RecommendViewHolder.SearchFilterCallback,
        valueBean: ProducListSearchEntity.ScreeningBean.ValueBean
    ) {
        onValueSelected(callback, valueBean)
    }

    @JvmStatic
    fun searchByType(
        callback: RecommendViewHolder.SearchFilterCallback,
        searchType: String
    ) {
        onSearchTypeSelected(callback, searchType)
    }

    @JvmStatic
    fun onValueSelected(
        callback: RecommendViewHolder.SearchFilterCallback,
        valueBean: ProducListSearchEntity.ScreeningBean.ValueBean
    ) {
    }

    @JvmStatic
    fun onSearchTypeSelected(
        callback: RecommendViewHolder.SearchFilterCallback,
        searchType: String
    ) {
    }
}
