/*
 * Background service that drives an unattended product demo. After onCreate it ticks every second
 * on the main thread; when no demo is showing and the time since the last recorded touch exceeds
 * the configured interval, it starts the demo through ShowPlayHelper, and it also starts one when
 * the screen turns off. Event-bus messages then step through a fixed sequence of 3D, video, show
 * and unboxing screens, each launched as a new-task activity from the resource carried by the
 * event. The sequence position is shared between the bus handler and playNext, and a reset event
 * rewinds it.
 */
package com.ch999.product.view

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.preference.PreferenceManager
import android.text.TextUtils
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.data.ShowPlayResourceBean
import com.ch999.product.helper.ShowPlayHelper
import com.ch999.product.utils.ScreenOffReceiver
import com.ch999.product.view.activity.ShowPlayVideoActivity
import com.ch999.product.view.activity.ThreeDActivity
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe
import java.util.Date

class ShowService : Service() {
    private val tag = "ShowService"
    private var handler: Handler? = null
    private var context: Context? = null
    /**
     * Idle threshold in seconds, refreshed from ShowPlayHelper on every tick before it is
     * compared.
     */
    private var intervalSeconds = 200
    /**
     * Newest of the stored interceptor time and the base activity's last touch time, in epoch
     * milliseconds.
     */
    private var lastTouchTime: Long? = null
    private var tickRunnable: Runnable? = null
    private var playResource: ShowPlayResourceBean? = null
    /**
     * Demo steps in play order; "video" and "show" appear twice, and an entry not matched in
     * playNext plays nothing.
     */
    private var sequence = arrayOf("3d","video","show","open","video","show")
    /**
     * -1 means no step has played; each advance event increments it before playNext, so the first
     * step played is index 0.
     */
    private var sequenceIndex = -1

    private fun playNext() {
        // Wraps to the start after the last step, e.g. index 6 becomes 0 and "3d" plays again.
        if (sequenceIndex >= sequence.size) {
            sequenceIndex = 0
        }
        when (sequence[sequenceIndex]) {
            "3d" -> play3D()
            "video" -> playVideo()
            "show" -> playShow()
            "open" -> playOpenBox()
        }
    }

    @SuppressLint("HandlerLeak")
    private fun startTicker(){
        handler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only the tick message posted by tickRunnable is handled.
                if (msg.what == 623506) {
                    if (!ShowPlayHelper.isShowing()) {
                        intervalSeconds = ShowPlayHelper.getIntervalSeconds()
                        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                        // Stored start time of the last automatic demo, kept in default
                        // preferences so it outlives the service; 0 when never written.
                        lastTouchTime = prefs.getLong("LAST_INTERCEPTOR_TIME", 0)
                        val activityTime = PririlixBaseActivity.getLastTouchTime()
                        // The newer timestamp wins, so a touch in any PririlixBaseActivity
                        // postpones the demo.
                        if (lastTouchTime!! < activityTime) {
                            lastTouchTime = activityTime
                        }
                        val cur = Date().time
                        LogUtil.d(tag, "不在演示界面计时：${cur - lastTouchTime!!}")
                        // Example: with intervalSeconds 200 the demo starts once more than 200000
                        // ms have passed since the last touch, and only when an intercept URL is
                        // set.
                        if (cur - lastTouchTime!! > intervalSeconds * 1000
                                && !TextUtils.isEmpty(ShowPlayHelper.getInterceptUrl())) {
                            // Saving the start time resets the idle clock, so the next tick does
                            // not start the demo again.
                            prefs.edit().putLong("LAST_INTERCEPTOR_TIME", Date().time)
                                .apply()
                            ShowPlayHelper.startPlay(context!!, true, null, false)
                        }
                    }
                }
            }
        }

        tickRunnable = object : Runnable{
            override fun run() {
                val message = handler?.obtainMessage(623506)
                message?.sendToTarget()
                // Re-posts itself every second until onDestroy removes it.
                handler?.postDelayed(this, 1000)
            }
        }

        handler?.post(tickRunnable!!)
    }

    private fun play3D(){
        // Does nothing until an advance event has supplied a resource.
        playResource?.let {
            val intent = Intent(context, ThreeDActivity::class.java)
            intent.putExtra("title", "3D视图")
            intent.putExtra("isAuto", true)
            intent.putStringArrayListExtra("pics", it.threeDimensionalPicture)
            val imgs = it.threeDimensionalPicture
            if (imgs != null && imgs.isNotEmpty()) {
                val str = imgs[0]
                // needScale is added only when the first picture's string contains "type=1"; with
                // no pictures the extra is left out.
                intent.putExtra("needScale", str.contains("type=1"))
            }
            // Required because the activity is started from a service context, which has no task
            // of its own.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun playOpenBox(){
        playResource?.let {
            val intent = Intent(context, ThreeDActivity::class.java)
            intent.putExtra("title", "开箱演示")
            intent.putExtra("isAuto", true)
            intent.putStringArrayListExtra("pics", it.openPictures)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun playShow(){
        ShowPlayHelper.startPlay(context!!, true, null, false)
    }

    private fun playVideo(){
        playResource?.let {
            // A step without a video path is skipped by advancing to the following step at once.
            if (it.videoPath.isNullOrEmpty()) {
                sequenceIndex++
                playNext()
            } else {
                val intent = Intent(context, ShowPlayVideoActivity::class.java)
                // Prefers the stored local file and falls back to the remote path.
                intent.putExtra("videoUrl", if (it.localVideoPath.isNullOrEmpty()) it.videoPath else it.localVideoPath)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.d(tag, "ShowService onCreate")
        context = this
        val screenOffReceiver = ScreenOffReceiver(this)
        screenOffReceiver.register(object : ScreenOffReceiver.Callback {
            override fun onScreenOff() {
                // Turning the screen off starts the demo straight away, whatever the idle timer
                // says.
                ShowPlayHelper.startPlay(context!!, true, null, false)
            }

            override fun onScreenOn() {
            }

        })
        BusProvider.getBus().register(this)

        startTicker()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick loop; otherwise the handler would keep posting after the service is gone.
        handler!!.removeCallbacks(tickRunnable!!)
        BusProvider.getBus().unregister(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Sticky, so the system recreates the service after killing it, which re-runs onCreate and
        // restarts the ticker.
        return Service.START_STICKY
    }

    @Subscribe
    fun onPostEvent(event: BusEvent) {
        when (event.code) {
            // play the next step of the demo sequence
            10097 -> {
                event.data?.let {
                    // An event without data keeps the resource from the previous step.
                    playResource = it as ShowPlayResourceBean
                }
                sequenceIndex++
                playNext()
            }
            // reset the demo sequence
            10098 -> {
                sequenceIndex = -1
            }
        }
    }
}
