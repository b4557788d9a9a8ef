package com.ch999.jiujibase.util

import android.view.View

/** A click listener with the app's debouncing (PriceUtils.setOnClickListener). */
fun View.onClick(action: (View) -> Unit) {
    PriceUtils.setOnClickListener(this) { action(it) }
}

/** The same debounced click, for callers that take the view as nullable. */
fun View.setOnClick(action: (View?) -> Unit) {
    PriceUtils.setOnClickListener(this) { action(it) }
}

/** The same debounced click, for an action that needs no view. */
fun View.onPerformClick(action: () -> Unit) {
    PriceUtils.setOnClickListener(this) { action() }
}
