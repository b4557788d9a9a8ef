package bean

/**
 * A playback speed choice: the label shown, the speed (a Float), a note, and whether it is the
 * chosen one.
 */
data class SpeedOption(
    val title: String,
    val value: Any,
    val note: String = "",
    var checked: Boolean = false
)
