package com.ch999.home.util

object TimeFormatter {
    /**
     * Formats a duration in milliseconds as mm:ss.
     */
    fun formatDuration(durationMillis: Long): String {
        val minutes = (durationMillis + 500) / 60000
        // The duration is rounded to whole seconds, e.g. 125,400 ms gives 2 and 5, "02:05".
        val seconds = ((durationMillis + 500) % 60000).toFloat().div(1000).toInt()

        val formatted = buildString {
            if (minutes < 10) append("0")
            append(minutes).append(":")
            if (seconds < 10) append("0")
            append(seconds)
        }

        return formatted
    }
}
