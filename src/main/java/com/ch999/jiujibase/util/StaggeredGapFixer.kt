/*
 * Turns off item animations on the given RecyclerView as soon as it is constructed. It also keeps
 * two lazy delegates, each backed by a singleton provider object that looks up a non-public method
 * by name and makes it callable. The reflective lookup runs only on the first call to the matching
 * getter. From then on, the same Method object is returned.
 */
package com.ch999.jiujibase.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.Method

/**
 * Holds lazily resolved reflective handles to StaggeredGridLayoutManager.checkForGaps and
 * RecyclerView.markItemDecorInsetsDirty.
 */
class StaggeredGapFixer(
    val recyclerView: RecyclerView
) {
    private val checkForGapsMethod = lazy(CheckForGapsMethodProvider)

    private val markItemDecorInsetsDirtyMethod = lazy(MarkItemDecorInsetsDirtyMethodProvider)

    /**
     * If the lookup throws NoSuchMethodException, the exception reaches the caller and lazy stores
     * no value, so the next call tries the lookup again.
     */
    private fun getCheckForGapsMethod(): Method = checkForGapsMethod.value
    private fun getMarkItemDecorInsetsDirtyMethod(): Method = markItemDecorInsetsDirtyMethod.value


    /**
     * Runs once, inside the constructor, so merely creating the fixer changes the RecyclerView it
     * was given.
     */
    init {
        // Item animations are turned off for this list
        recyclerView.apply { itemAnimator = null }
    }

    fun reset() {
        // No-op
    }

    /**
     * getDeclaredMethod finds only a method declared by that exact class, not one that is
     * inherited.
     */
    private object CheckForGapsMethodProvider : Function0<Method> {
        override fun invoke(): Method {
            // StaggeredGridLayoutManager class needs to be 'unobfuscated'
            return StaggeredGridLayoutManager::class
                .java
                .getDeclaredMethod("checkForGaps")
                .apply { isAccessible = true }
        }
    }

    private object MarkItemDecorInsetsDirtyMethodProvider : Function0<Method> {
        override fun invoke(): Method {
            // RecyclerView class needs to be 'unobfuscated'
            return RecyclerView::class
                .java
                .getDeclaredMethod("markItemDecorInsetsDirty")
                .apply {
                    isAccessible = true
                }
        }
    }
}
