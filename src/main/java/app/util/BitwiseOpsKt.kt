@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.internal.InlineOnly

/**
 * A [Byte] 与 [b] 按位与的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun andByte(a: Byte, b: Byte): Byte {
    // The work is done in Int, and toByte keeps only the low 8 bits, e.g. 0xF0 and 0x3C gives
    // 0x30.
    return ((a.toInt()) and (b.toInt())).toByte()
}

/**
 * A [Short] 与 [b] 按位与的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun andShort(a: Short, b: Short): Short {
    return ((a.toInt()) and (b.toInt())).toShort()
}

/**
 * A [Byte] 按位取反的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun invByte(a: Byte): Byte {
    // inv() sets the upper Int bits too, but toByte drops them: 0x0F becomes 0xF0 (-16).
    return ((a.toInt()).inv()).toByte()
}

/**
 * A [Short] 按位取反的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun invShort(a: Short): Short {
    // toShort keeps only the low 16 bits, so the widened sign bits vanish.
    return ((a.toInt()).inv()).toShort()
}

/**
 * A [Byte] 与 [b] 按位或的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun orByte(a: Byte, b: Byte): Byte {
    return ((a.toInt()) or (b.toInt())).toByte()
}

/**
 * A [Short] 与 [b] 按位或的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun orShort(a: Short, b: Short): Short {
    return ((a.toInt()) or (b.toInt())).toShort()
}

/**
 * A [Byte] 与 [b] 按位异或的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun xorByte(a: Byte, b: Byte): Byte {
    return ((a.toInt()) xor (b.toInt())).toByte()
}

/**
 * A [Short] 与 [b] 按位异或的结果。
 */
@SinceKotlin("1.1")
@InlineOnly
private inline fun xorShort(a: Short, b: Short): Short {
    return ((a.toInt()) xor (b.toInt())).toShort()
}
