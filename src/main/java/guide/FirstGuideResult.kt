package guide

/** First me-tab guide step: the settings button. */
class FirstGuideResult(onResult: (Boolean) -> Unit) : GuideBubble("在这里修改资料和账号设置", onResult)
