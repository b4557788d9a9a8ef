/*
 * Counts down to an appointment deadline once per second, writing days, hours, minutes and seconds
 * into the fragment's appointment-number binding. On finish it zeroes the clock, reads base info
 * again and reloads the fragment's data if a view model exists.
 */
package com.ch999.product.view.fragment

import android.os.CountDownTimer
import com.ch999.jiujibase.data.BaseInfo

class AppointmentCountdownTimer(
    millisInFuture: Long,
    private val fragment: ProductDetailFragment
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Worked example: 90,061,000 ms gives 1501 whole minutes, so day 1, hour 25 % 24 = 1,
        // minute 1 and second 1; the 86400000 modulo only strips whole days.
        val restTime = millisUntilFinished
        val day = (restTime / 60000 / 60 / 24).toInt()
        val hour = (restTime / 60000 / 60 % 24).toInt()
        val min = (restTime / 60000 % 60).toInt()
        val second = (restTime % 86400000 % 60000 / 1000).toInt()

        // With a day or more left the label shows the day count and the clock shows only leftover
        // hours; otherwise a fixed end label is shown.
        if (day > 0) {
            fragment.moduleHelper.getAppointmentNumberBinding()?.tvCountdownLabel?.text = "还剩 " + day + " 天"
        } else {
            fragment.moduleHelper.getAppointmentNumberBinding()?.tvCountdownLabel?.text = "距结束"
        }

        fragment.moduleHelper.getAppointmentNumberBinding()?.apply {
            tvHour.text = String.format("%02d", hour)
            tvMinute.text = String.format("%02d", min)
            tvSecond.text = String.format("%02d", second)
        }
    }

    override fun onFinish() {
        val binding = fragment.moduleHelper.getAppointmentNumberBinding()
        binding?.tvHour?.text = "00"
        binding?.tvMinute?.text = "00"
        binding?.tvSecond?.text = "00"
        fragment.baseData = BaseInfo.getInstance(fragment.getContext()).getInfo()
        if (fragment.getProductViewModel() != null) {
            fragment.reloadData()
        }
    }
}
