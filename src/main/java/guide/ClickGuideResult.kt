package guide

/** Me-tab guide step: the other-orders menu. */
class ClickGuideResult(onResult: (Boolean) -> Unit) : GuideBubble("其他订单都在这里", onResult)
