/*
 * Pairs a points count with a word count, both defaulting to zero.
 */
package com.ch999.order.model.bean

data class AreaSon(
    var points: Int = 0,
    var numberOfWords: Int = 0
)
