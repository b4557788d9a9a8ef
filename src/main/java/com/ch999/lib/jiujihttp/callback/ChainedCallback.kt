package com.ch999.lib.jiujihttp.callback

/** Tells root first, then newNode, of every step. */
class ChainedCallback<T>(
    private val root: ResponseCallback<in T>,
    private val newNode: ResponseCallback<T>
) : ResponseCallback<T> {
    override fun onStart() {
        root.onStart()
        newNode.onStart()
    }

    override fun onSuccess(value: T) {
        root.onSuccess(value)
        newNode.onSuccess(value)
    }

    override fun onError(e: Throwable) {
        root.onError(e)
        newNode.onError(e)
    }

    override fun onComplete() {
        root.onComplete()
        newNode.onComplete()
    }
}
