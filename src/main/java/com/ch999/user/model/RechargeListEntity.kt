/*
 * Holds a phone's operator and province, a history link and text, and a list of recharge options.
 */
package com.ch999.user.model

class RechargeListEntity {
    var myHistory: MyHistoryBean? = null
    var operator: String? = null
    var phone: String? = null
    var province: String? = null
    var rechargeList: List<RechargeListBean>? = null

    class MyHistoryBean {
        var link: String? = null
        var text: String? = null
    }

    /**
     * Each option pairs a label with a value and has a select flag that starts false.
     */
    class RechargeListBean {
        var label: String? = null
        var select: Boolean = false
        var value: String? = null
    }
}
