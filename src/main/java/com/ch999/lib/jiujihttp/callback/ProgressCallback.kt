package com.ch999.lib.jiujihttp.callback

import android.app.Dialog
import androidx.lifecycle.MutableLiveData

/** Shows loading while a request runs: a dialog, or true/false posted to a LiveData. */
class ProgressCallback private constructor(
    private val dialog: Dialog?,
    private val liveData: MutableLiveData<Boolean>?
) : ResponseCallback<Any?> {
    constructor(dialog: Dialog) : this(dialog, null)
    constructor(liveData: MutableLiveData<Boolean>) : this(null, liveData)

    override fun onStart() {
        dialog?.show()
        liveData?.postValue(true)
    }

    override fun onSuccess(value: Any?) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {
        if (dialog?.isShowing == true) dialog.dismiss()
        liveData?.postValue(false)
    }
}
