/*
 * A no-op top-level function, hidden from callers compiling against Kotlin API versions below 1.6.
 */
package compat

@SinceKotlin("1.6")
fun initialize() = Unit
