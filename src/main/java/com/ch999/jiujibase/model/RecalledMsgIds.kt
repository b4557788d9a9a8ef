package com.ch999.jiujibase.model

/**
 * Response of the recalled-messages request (MallApi.getRecalledMessages); no caller reads its
 * fields yet.
 */
class RecalledMsgIds
