package player

/**
 * A choice in the video player's quality list: the label shown, the value it plays (a stream
 * url, which may be missing), a note, and whether it is the chosen one.
 */
data class SpeedOption(
    val title: String,
    val value: Any?,
    val note: String,
    val checked: Boolean
)
