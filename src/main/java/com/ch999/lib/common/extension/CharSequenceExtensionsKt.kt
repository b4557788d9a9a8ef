/*
 * Null-safe conditional helpers for any CharSequence subtype: the also-style functions run a block
 * when the receiver is non-empty, or when it is null or empty, and hand the receiver back for
 * chaining, while orIfEmpty swaps in a lazily built default.
 */
package com.ch999.lib.common.extension

/**
 * The block gets the receiver smart-cast to non-null; a null or zero-length receiver skips it, and
 * the same receiver, null included, is returned.
 */
inline fun <C: CharSequence> C?.alsoIfNotEmpty(block: (C) -> Unit): C? {
    if (this?.isNotEmpty() == true) {
        block(this)
    }
    return this
}

inline fun <C: CharSequence> C?.alsoIfNullOrEmpty(block: (C?) -> Unit): C? {
    if (this.isNullOrEmpty()) {
        block(this)
    }
    return this
}

@Deprecated("use alsoIfNotEmpty instead", replaceWith = ReplaceWith("alsoIfNotEmpty"))
inline fun <C: CharSequence> C?.runIfNotEmpty(block: (C) -> Unit) {
    if (this?.isNotEmpty() == true) {
        block(this)
    }
}

@Deprecated("use alsoIfNotEmpty instead", replaceWith = ReplaceWith("alsoIfNotEmpty"))
inline fun <C: CharSequence> C?.alsoIfNotEmptyLegacy(block: (C) -> Unit): C? {
    if (this?.isNotEmpty() == true) {
        block(this)
    }
    return this
}

@Deprecated("use alsoIfNotEmpty instead", replaceWith = ReplaceWith("alsoIfNotEmpty"))
inline fun <C: CharSequence> C?.runIfNotEmptyLegacy(block: (C) -> Unit) {
    if (this?.isNotEmpty() == true) {
        block(this)
    }
}

/**
 * The default lambda is evaluated only for null or zero-length input, so a costly default costs
 * nothing otherwise.
 */
inline fun <C: CharSequence> C?.orIfEmpty(defaultValue: () -> C): C {
    return if (this.isNullOrEmpty()) defaultValue() else this
}

@Deprecated("use alsoIfNullOrEmpty instead", replaceWith = ReplaceWith("alsoIfNullOrEmpty"))
inline fun <C: CharSequence> C?.alsoIfEmpty(block: (C?) -> Unit): C? {
    if (this.isNullOrEmpty()) {
        block(this)
    }
    return this
}

@Deprecated("use alsoIfNullOrEmpty instead", replaceWith = ReplaceWith("alsoIfNullOrEmpty"))
inline fun <C: CharSequence> C?.runIfNullOrEmpty(block: () -> Unit) {
    if (this.isNullOrEmpty()) {
        block()
    }
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}
