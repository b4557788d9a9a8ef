package com.ch999.user.model

/** A welfare product of pointsMall/userWelfare/product/v1. */
class MemberDiscountProductEntity {
    var name: String? = null
    var imagePath: String? = null
    var price: String? = null
    var link: String? = null
}
