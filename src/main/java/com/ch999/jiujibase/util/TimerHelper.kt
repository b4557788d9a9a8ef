/*
 * Runs RxJava timers whose ticks reach a TickListener on the Android main thread. Every started
 * subscription goes into one shared CompositeDisposable, so cancelAll stops everything started so
 * far. The latest startTimer or startRepeat subscription is also held in timerDisposable. Callers
 * can instead dispose the returned Disposable to stop a single timer.
 */
package com.ch999.jiujibase.util

import com.gardevex.mylib.Tools.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

object TimerHelper {

    private var timerDisposable: DisposableObserver<Long>? = null
    private val disposables = CompositeDisposable()
    @JvmStatic
    val tag = TimerHelper::class.java.name


    interface TickListener {
        fun onTick(tick: Long)
    }

    fun cancelAll() {
        // clear disposes and removes the members but leaves the composite usable, so timers
        // started after cancelAll are still tracked.
        if (disposables.size() > 0)
            disposables.clear()
        if (null != timerDisposable) {
            if (!timerDisposable!!.isDisposed) timerDisposable!!.dispose()
        }
    }


    fun startInterval(
        period: Long,
        listener: TickListener?
    ): Disposable {
        // Ticks count up from 0, one every period milliseconds, with the first arriving one period
        // after subscribing. Errors are ignored, and the interval runs until it is disposed.
        val d: Disposable =
            Observable.interval(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    private fun notifyTick(o: Long) {
                        // The isDisposed check stops a tick already queued for the main thread
                        // from reaching the listener after dispose.
                        if (!isDisposed) {
                            listener?.onTick(o)
                        }
                    }

                    override fun onNext(aLong: Long) {
                        notifyTick(aLong)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        disposables.add(d)
        return d;
    }

    fun startTimer(
        delay: Long,
        listener: TickListener?
    ): Disposable? {
        // Emits a single 0 after delay milliseconds. Each call overwrites timerDisposable, so an
        // earlier timer is reachable only through the composite or the caller's reference.
        timerDisposable =
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    private fun notifyTick(o: Long) {
                        if (!isDisposed) {
                            listener?.onTick(o)
                        }
                    }

                    override fun onComplete() {
                        // remove also disposes this observer, so a finished timer leaves the
                        // composite.
                        disposables.remove(this)
                    }

                    override fun onError(e: Throwable) {
                        disposables.remove(this)
                    }

                    override fun onNext(aLong: Long) {
                        notifyTick(aLong)
                    }
                })
        // A timer that has already finished has been removed and disposed, so it is not added
        // back.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            disposables.add(timerDisposable!!);
        }
        return timerDisposable;
    }

    fun startRepeat(
        maxCount: Long,
        delay: Long,
        listener: TickListener?
    ): Disposable? {
        // repeat(maxCount) subscribes the timer maxCount times in a row, so the listener gets tick
        // 0 maxCount times. For example, maxCount 3 with delay 1000 gives ticks at about 1, 2 and
        // 3 seconds. Errors are printed and dispose the observer.
        timerDisposable =
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .repeat(maxCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    var retryCount = 0L
                    private fun notifyTick(o: Long) {
                        if (!isDisposed) {
                            listener?.onTick(o)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        dispose()
                    }

                    override fun onComplete() {
                        // onComplete arrives once the whole repeated sequence ends; the observer
                        // disposes itself when the count reaches maxCount.
                        retryCount++
                        LogUtil.printWithTag(tag, "当前重试次数：$retryCount 次")
                        if (retryCount == maxCount) {
                            dispose()
                        }
                    }

                    override fun onNext(aLong: Long) {
                        notifyTick(aLong)
                    }
                })
        if (timerDisposable != null) {
            disposables.add(timerDisposable!!);
        }
        return timerDisposable
    }

}
