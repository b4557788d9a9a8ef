/*
 * Holds a medal entry's link, content and count; all three may be null, and count is kept as text.
 */
package com.ch999.user.model

data class UserCenterMedalData(
    val link: String?,
    val content: String?,
    val count: String?
)
