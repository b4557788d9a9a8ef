/*
 * Holds four required strings and an integer type; no field has a default.
 */
package com.ch999.order.model.bean

data class CancelOrderCheckBean(
    val cancelText: String,
    val confirmText: String,
    val message: String,
    val title: String,
    val type: Int
)
