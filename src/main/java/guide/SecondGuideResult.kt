package guide

/** Last me-tab guide step: the tools menu; it only closes the guide. */
class SecondGuideResult : GuideBubble("常用工具在这里", null)
