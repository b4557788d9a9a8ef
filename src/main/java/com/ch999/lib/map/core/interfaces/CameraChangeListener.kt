/*
 * Callbacks for camera movement, both during and at the end; the position may be null.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.CameraPosition

interface CameraChangeListener {
    fun onCameraChange(cameraPosition: CameraPosition?)

    fun onCameraChangeFinish(cameraPosition: CameraPosition?)
}
