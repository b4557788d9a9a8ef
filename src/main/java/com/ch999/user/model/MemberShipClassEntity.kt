package com.ch999.user.model

/** pointsMall/userWelfare/partition/v1: the welfare sections shown as the sale tabs. */
class MemberShipClassEntity {
    var partition: List<MembershipDivisionEntity> = emptyList()
}
