package guide.contract

/**
 * Base of the guide contracts; it declares nothing.
 */
interface GuideBase
