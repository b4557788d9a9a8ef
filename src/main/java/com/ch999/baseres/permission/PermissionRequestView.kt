/*
 * Extends RxPermissions so a permission request can show an explanatory overlay while it is
 * pending. The constructor finds or inflates one full-screen overlay in the activity and starts it
 * transparent with its content hidden. requestPermission looks up the permissions, title and
 * description by request code in the shared companion map. It shows the overlay when there is
 * text, then asks for the permissions. When the result arrives, the overlay is hidden and the
 * callback runs. The text card appears only after a delay, and only if no result has yet cleared
 * the showing flag.
 */
package com.ch999.baseres.permission

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.baseres.R
import com.ch999.util.StatusBarUtil
import com.tbruyelle.rxpermissions.RxPermissions

@Suppress("MemberVisibilityCanBePrivate")
open class PermissionRequestView(activity: Activity) : RxPermissions(activity) {

    val tag = "PririlixRxPermissions"

    private var rootView: View? = null
    private var contentView: View? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    /**
     * Cleared by onRequestResult so that a delayed showContent does nothing once a result has
     * arrived.
     */
    private var showing = true

    interface PermissionCallback {
        fun onResult(result: Boolean)
    }

    companion object {
        /**
         * Read in init, so it must be changed before construction, and the layout must contain the
         * ids looked up there.
         */
        var layoutResId = R.layout.layout_permission_request

        /**
         * By default only 4101 is mapped, to the external storage permissions with empty texts, so
         * no overlay text is shown for it.
         */
        private val permissionDescs = mutableMapOf(
            Pair(
                PermissionRequestCodes.REQUEST_CODE_4101, PermissionDescBean(
                    arrayListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), "", ""
                )
            )
        )

        /**
         * Replaces the whole map shared by all instances, which drops the 4101 default unless the
         * map includes it.
         */
        fun setPermissionDescs(map: Map<Int, PermissionDescBean>) {
            permissionDescs.clear()
            permissionDescs.putAll(map)
        }
    }

    init {
        val layoutId = R.id.id_pririlix_rxpermission_view
        // An overlay already present under this id is reused, so several instances in one activity
        // share one view.
        rootView = activity.findViewById(layoutId)
        if (rootView == null) {
            val layoutView: View = LayoutInflater.from(activity).inflate(layoutResId, null)
            layoutView.id = layoutId
            // Top padding of the status bar height keeps the content below the status bar.
            layoutView.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0)
            rootView = layoutView
            activity.addContentView(rootView, ViewGroup.LayoutParams(-1, -1))
        }
        contentView = rootView?.findViewById(R.id.ll_permission_content)
        titleView = rootView?.findViewById(R.id.tv_permission_title)
        descView = rootView?.findViewById(R.id.tv_permission_desc)
        contentView?.visibility = View.GONE
        rootView?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun requestWithCallback(requestCode: Int, callBack: PermissionCallback) {
        requestPermission(requestCode, CallbackWrapper(callBack))
    }

    fun requestPermission(requestCode: Int, function: (Boolean) -> Unit) {
        val pInfo = permissionDescs[requestCode]
        // An unknown code or an empty permission list reports false without asking the user.
        if (pInfo == null || pInfo.permissions.isEmpty()) {
            function.invoke(false)
            return
        }
        showPermissionDesc(pInfo)
        // RxPermissions emits true only if every listed permission is granted.
        this.request(*pInfo.permissions.toTypedArray()).subscribe { result ->
            onRequestResult(function, result)
        }
    }

    private fun onRequestResult(function: (Boolean) -> Unit, result: Boolean) {
        showing = false
        rootView?.visibility = View.GONE
        function.invoke(result)
    }

    protected fun showPermissionDesc(pInfo: PermissionDescBean) {
        val title = pInfo.title
        val desc = pInfo.desc
        // When both texts are empty, no overlay is shown.
        if (title.isEmpty() && desc.isEmpty()) return
        rootView?.visibility = View.VISIBLE
        titleView?.text = title
        descView?.text = desc
        // The 500 ms delay means a request that finishes quickly, such as one already granted,
        // never flashes the description.
        rootView?.postDelayed({ showContent() }, 500 /* delay ms */)
    }

    private fun showContent() {
        if (!showing) return
        rootView?.let {
            // Dims the screen behind the revealed description card.
            it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.color_7f000000))
        }
        contentView?.visibility = View.VISIBLE
    }
}
