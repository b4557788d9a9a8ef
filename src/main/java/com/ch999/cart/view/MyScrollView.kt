package com.ch999.cart.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The confirm page's scrolling body; the page listens to its scroll through the view tree. */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs)
