package com.belletor.kulakeyboard.library

/**
 * Panel contract: resettable, and reports its height in pixels
 */
interface KeyboardPanel {

    /**
     * reset panel
     */
    fun reset()

    /**
     * @return panel height
     */
    fun getPanelHeight(): Int
}
