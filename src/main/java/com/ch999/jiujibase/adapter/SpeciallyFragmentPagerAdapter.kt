/*
 * Base FragmentPagerAdapter that resumes only the current page's fragment. A NullPointerException
 * thrown from finishUpdate is caught and logged instead of crashing. Subclasses still provide the
 * pages.
 */
package com.ch999.jiujibase.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gardevex.mylib.Tools.LogUtil

@SuppressLint("WrongConstant")
abstract class SpeciallyFragmentPagerAdapter(fragmentManager: FragmentManager):
    FragmentPagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (nullPoint: NullPointerException) {
            LogUtil
                .log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
        }
    }




}
