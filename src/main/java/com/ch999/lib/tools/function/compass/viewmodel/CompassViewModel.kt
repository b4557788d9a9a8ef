/*
 * Exposes compass location lookup to the UI by passing a longitude and latitude pair to a
 * repository and returning its Result unchanged.
 */
package com.ch999.lib.tools.function.compass.viewmodel

import androidx.lifecycle.ViewModel
import com.ch999.lib.tools.function.compass.model.data.CompassData
import com.ch999.lib.tools.function.compass.model.repository.CompassRepository

class CompassViewModel(
    private val repository: CompassRepository = CompassRepository()
) : ViewModel() {

    /**
     * Suspends, so callers must run it inside a coroutine.
     */
    suspend fun requestLocationInfo(longitude: Double, latitude: Double): Result<CompassData> {
        return repository.requestLocationInfo(longitude, latitude)
    }
}
