package com.ch999.order.model.bean

/**
 * A suggested phrase for a product comment; tapping it appends the content to the text.
 */
data class ForecastTagData(
        var content: String? = null
)
