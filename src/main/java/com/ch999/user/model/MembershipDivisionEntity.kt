/*
 * Holds a division's id and name, with a page number that starts at 1.
 */
package com.ch999.user.model

class MembershipDivisionEntity {
    var id: Int = 0
    var name: String? = null
    var page: Int = 1
}
