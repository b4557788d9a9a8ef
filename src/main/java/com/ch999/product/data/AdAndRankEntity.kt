/*
 * Gson model for a response holding search ads, ranking groups and level entries. The ad list is
 * read from the JSON key "search-ad". Each ranking group has child entries carrying their own sort
 * value, and level fields are nullable and default to null.
 */
package com.ch999.product.data

import com.google.gson.annotations.SerializedName

class AdAndRankEntity(
    @SerializedName("search-ad")
    val ad: ArrayList<AdBean>,
    val rank: ArrayList<RankBean>,
    val level:ArrayList<LevelBean>
) {
    class AdBean(
            val title:String,
            val image:String,
            val link:String
    )
    class RankBean(
            val title: String,
            val children: ArrayList<ChildrenBean>
    ){
        class ChildrenBean(
                val title:String,
                val subTitle:String,
                val image:String,
                val link:String,
                val sort:Int
        )
    }
    class LevelBean(){
        var image: String? = null
        var title: String? = null
    }
}
