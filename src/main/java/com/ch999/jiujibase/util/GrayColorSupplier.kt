/*
 * Lazy initializer returning the gray colour that AgreementManager passes to its dialogs.
 */
package com.ch999.jiujibase.util

import android.graphics.Color

internal object GrayColorSupplier : () -> Int {
    override fun invoke(): Int = Color.parseColor("#555555")
}
