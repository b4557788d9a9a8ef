package com.ch999.lib.jiujicache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cache facade as the app's init providers set it up: typed values and their removal. */
@RunWith(RobolectricTestRunner::class)
class CacheFacadeTest {
    @Test
    fun typedValuesPutGetAndRemove() {
        CacheFacade.initialize(RuntimeEnvironment.getApplication())
        CacheFacade.putBoolean("searchIsHide", true)
        CacheFacade.putDouble("lat", 25.04)
        CacheFacade.putString("city", "昆明")
        assertEquals(true, CacheFacade.getBoolean("searchIsHide"))
        assertEquals(25.04, CacheFacade.getDouble("lat"), 0.0)
        assertEquals("昆明", CacheFacade.getString("city"))

        CacheFacade.removeBoolean("searchIsHide")
        assertFalse(CacheFacade.getBoolean("searchIsHide"))
        // a missing key reads as the given default
        assertEquals("-", CacheFacade.getString("missing", "-"))
    }
}
