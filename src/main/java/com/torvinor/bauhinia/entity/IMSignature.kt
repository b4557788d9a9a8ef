package com.torvinor.bauhinia.entity

/**
 * The IM identity the server signs for the logged-in user: the user's IM uid and the id of the
 * user's group conversation.
 */
class IMSignature {
    var uid: Long = 0
    var groupId: Long = 0
}
