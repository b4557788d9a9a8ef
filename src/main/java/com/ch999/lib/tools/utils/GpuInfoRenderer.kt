/*
 * Reads the GPU renderer, vendor, version and extension strings from an OpenGL surface and caches
 * them in a companion GpuInfo shared by every instance. If the cache is already valid,
 * attachRenderer returns it and calls back at once. Otherwise it installs this renderer, and
 * onSurfaceCreated later fills the cache and calls back.
 */
package com.ch999.lib.tools.utils

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import model.GpuInfo

class GpuInfoRenderer @JvmOverloads constructor(
    private var callback: ((GpuInfo) -> Unit)? = null
) : GLSurfaceView.Renderer {
    private var isRenderSet = false

    companion object {
        var gpuInfo: GpuInfo = GpuInfo()
    }

    fun attachRenderer(glSurfaceView: GLSurfaceView): GpuInfo {
        if (gpuInfo.isValid()) {
            callback?.invoke(gpuInfo)
        } else if (!isRenderSet) {
            // Set before setRenderer, so this instance never calls it twice, even after a failure.
            isRenderSet = true
            try {
                glSurfaceView.setRenderer(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return gpuInfo
    }

    override fun onSurfaceCreated(gl: GL10, eglConfig: EGLConfig) {
        val renderer = gl.glGetString(GL10.GL_RENDERER)
        val vendor = gl.glGetString(GL10.GL_VENDOR)
        val version = gl.glGetString(GL10.GL_VERSION)
        val extensions = gl.glGetString(GL10.GL_EXTENSIONS)
        val data = GpuInfo(renderer, vendor, version, extensions)
        // The callback runs before the shared cache is replaced.
        callback?.invoke(data)
        gpuInfo = data
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {}

    override fun onDrawFrame(gl: GL10) {}
}
