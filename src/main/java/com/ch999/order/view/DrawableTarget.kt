/*
 * Receives a Glide-loaded avatar into an ImageView and passes the result to OldOrderStateFragment
 * through its static accessors. The loaded drawable, or the R.mipmap.contancts fallback after a
 * failure, is copied onto the fragment's service header. Under one shared condition it is also
 * handed to applyCourierAvatar. The fragment's service header and delivery detail must be set
 * before Glide calls back, since both are read with !!.
 */
package com.ch999.order.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ch999.order.R
import com.gardevex.mylib.Tools.StringTools

public class DrawableTarget(view: ImageView?, private val fragment: OldOrderStateFragment) : DrawableImageViewTarget(view) {
    public override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // super has already put the resource into the target view; this line copies the same
        // drawable onto the service header too.
        OldOrderStateFragment.getServiceHeader(fragment)!!.setImageDrawable(resource)
        // Also use the avatar for the courier marker when the sender position is known
        if (OldOrderStateFragment.getSenderLatLng(fragment)[0] != 0.0 && OldOrderStateFragment.getDeliveryDetail(fragment)!!.getLogisticsTab().getStatus() == 1 && !StringTools.isEmpty(OldOrderStateFragment.getDeliveryDetail(fragment)!!.getLogisticsTab().getSenderGps())) {
            OldOrderStateFragment.applyCourierAvatar(fragment, resource)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        OldOrderStateFragment.getServiceHeader(fragment)!!.setImageDrawable(OldOrderStateFragment.getFragmentContext(fragment).getResources().getDrawable(R.mipmap.contancts))
        // Same three-part check as in onResourceReady: a latitude of 0.0 at index 0, a status
        // other than 1 or an empty sender GPS string skips the marker.
        if (OldOrderStateFragment.getSenderLatLng(fragment)[0] != 0.0 && OldOrderStateFragment.getDeliveryDetail(fragment)!!.getLogisticsTab().getStatus() == 1 && !StringTools.isEmpty(OldOrderStateFragment.getDeliveryDetail(fragment)!!.getLogisticsTab().getSenderGps())) {
            OldOrderStateFragment.applyCourierAvatar(fragment, OldOrderStateFragment.getFragmentContext(fragment).getResources().getDrawable(R.mipmap.contancts))
        }
    }
}
