package com.ch999.jiujibase.model

/**
 * One entry of the not-yet-received messages (MallApi.getNewMsgIds); no caller reads its fields
 * yet.
 */
class UnReadReceiveMsgIds
