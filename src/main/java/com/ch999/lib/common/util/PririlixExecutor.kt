/*
 * Runs tasks either on one shared, lazily started background HandlerThread or on the main thread,
 * optionally after a delay; both handlers are created on first use.
 */
package com.ch999.lib.common.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object PririlixExecutor {

    private val handlerThread: HandlerThread by lazy {
        HandlerThread("PririlixExecutor.handlerThread").also {
            it.start()
        }
    }
    private val backgroundHandler: Handler by lazy {
        Handler(handlerThread.looper)
    }

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun quitHandlerThread() {
        // Touching handlerThread here starts it if it was never used; after quit, tasks posted to
        // the background handler are not run.
        handlerThread.quit()
    }

    @JvmStatic
    @JvmOverloads
    fun runOnBackground(delayMillis: Long = 0L, task: () -> Unit) {
        if (delayMillis == 0L) {
            backgroundHandler.post {
                task()
            }
        } else {
            backgroundHandler.postDelayed({
                task()
            }, delayMillis)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun runOnMain(delayMillis: Long = 0L, task: () -> Unit) {
        if (delayMillis == 0L) {
            // A zero-delay task that is already on the main thread runs synchronously, ahead of
            // anything queued; delayed tasks are always posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task()
            } else {
                mainHandler.post {
                    task()
                }
            }
        } else {
            mainHandler.postDelayed({
                task()
            }, delayMillis)
        }
    }
}
