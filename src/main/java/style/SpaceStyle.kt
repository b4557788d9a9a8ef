package style

/**
 * Look of a blank spacer row: size and margins in px, background colour, and whether it is hidden
 * (a hidden style is not applied).
 */
interface SpaceStyle {
    val height: Int
    val width: Int
    val defaultMargin: Int
    val marginStart: Int
    val marginEnd: Int
    val color: Int
    val hidden: Boolean
}
