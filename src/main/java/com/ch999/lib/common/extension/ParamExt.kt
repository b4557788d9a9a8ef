/*
 * Stores one string in an Activity intent, Fragment arguments or a Bundle under the shared "param"
 * key, and reads it back with empty as the fallback. The set functions delegate to the put
 * functions, which return their receiver for chaining and also accept null.
 */
package com.ch999.lib.common.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * intent,bundle 携带传递参数统一管理
 * */

const val paramKey = "param"

/**
 * fragment,activity 扩展协议方法
 * */

fun Activity.getActivityParam(): String {
    // A null intent and a missing extra both read back as empty.
    return intent?.getIntentParam().orEmpty()
}

fun Activity.setActivityParam(value: String) {
    // Does nothing when the activity has no intent.
    intent?.setIntentParam(value)
}

fun Fragment.getFragmentParam(): String {
    return arguments?.getBundleParam().orEmpty()
}

fun Fragment.setFragmentParam(value: String) {
    putFragmentParam(value)
}

fun Intent.getIntentParam(): String {
    return getStringExtra(paramKey).orEmpty()
}

fun Intent.setIntentParam(value: String) {
    putIntentParam(value)
}

fun Bundle.getBundleParam(): String {
    return getString(paramKey).orEmpty()
}

fun Bundle.setBundleParam(value: String) {
    putBundleParam(value)
}

/**
 * A null value is stored under the key but reads back as empty through getIntentParam.
 */
fun Intent.putIntentParam(value: String?) = apply {
    putExtra(paramKey, value)
}

fun Bundle.putBundleParam(value: String?) = apply {
    putString(paramKey, value)
}

fun Fragment.putFragmentParam(value: String?) = apply {
    // Creates the arguments bundle on first use so that the value is not lost on a fragment that
    // had no arguments.
    if (arguments == null) {
        arguments = Bundle()
    }
    arguments?.putBundleParam(value)
}
