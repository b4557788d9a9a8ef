/*
 * Holds product review settings: default comments, two explanation texts, text and image
 * requirement values, and an old-version flag.
 */
package com.ch999.order.model.bean

data class ProductArgsBean(
    // 产品默认评论
    var defaultComments: List<DefaultCommentBean> = arrayListOf(),
    // 评论产品说明文字1
    var productExplain: String = "",
    // 评论产品说明文字2
    var productExplain2: String = "",
    // 评论文字要求
    var contentPoints:Int = 0,
    // 评论文字字数
    var numberOfWords:Int = 0,
    // 评论图片要求
    var filePoints:Int = 0,
    // 是否是老版本
    var isOldEvaluate:Boolean = false,
)
