package com.ch999.lib.view.drawable

/**
 * 可选的状态，用于实现按照状态选择不同的值
 */
interface SelectableState {

    /**
     * 是否是第一个
     */
    val isFirst: Boolean

    /**
     * 是否是最后一个
     */
    val isLast: Boolean

    /**
     * 是否在中间
     */
    val isCentered: Boolean
        get() = false

    /**
     * 是否唯一
     */
    val isSingle: Boolean
        get() = false

    /**
     * 既不是第一个也不是最后一个
     */
    val isIntermediate: Boolean
        get() = !isFirst && !isLast

    /**
     * 既是第一个也是最后一个
     */
    val isOnlyItem: Boolean
        get() = isFirst && isLast

    /**
     * 按照实现的状态取对应的值
     */
    fun <T> selectByState(single: T? = null, first: T? = null, centered: T? = null, last: T? = null, fallback: T): T =
        Selector.selectByState(
            isFirst,
            isLast,
            isSingle || isOnlyItem,
            isCentered || isIntermediate,
            single,
            first,
            centered,
            last,
            fallback
        )

    /**
     * 选择值
     */
    companion object Selector {
        // The Selector's isSingle defaults to isFirst && isLast. The interface passes its own
        // isSingle or isOnlyItem instead, so an instance that only overrides isFirst and isLast
        // still picks single.
        fun <T> selectByState(
            isFirst: Boolean,
            isLast: Boolean,
            isSingle: Boolean = isFirst && isLast,
            isCentered: Boolean = !isFirst && !isLast,
            singleValue: T? = null,
            firstValue: T? = null,
            centeredValue: T? = null,
            lastValue: T? = null,
            fallback: T,
        ): T = when {
            // Checked in order: single beats first, and first beats last. A null value skips its
            // branch instead of being returned.
            singleValue != null && isSingle -> singleValue
            firstValue != null && isFirst -> firstValue
            centeredValue != null && isCentered -> centeredValue
            lastValue != null && isLast -> lastValue
            else -> fallback
        }
    }
}
