package guide

/** Me-tab guide step: the brand and ad row. */
class ThirdGuideResult(onResult: (Boolean) -> Unit) : GuideBubble("品牌专区和活动在这里", onResult)
