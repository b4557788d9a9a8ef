/*
 * Binds the thumbnails of picked evaluation media and shows or hides their controls from each
 * item's fields.
 */
package com.ch999.order.adapter

import com.ch999.order.R
import com.ch999.order.model.bean.PicSelectEvaluateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.utils.ImageLoader

class PicSelectEvaluateAdapter(layoutResId: Int, data: MutableList<PicSelectEvaluateBean>) :
    BaseQuickAdapter<PicSelectEvaluateBean, BaseViewHolder>(layoutResId, data) {


    protected override fun convert(helper: BaseViewHolder, item: PicSelectEvaluateBean) {
        var iv_pic = helper.getView<RCImageView>(R.id.iv_pic)
        ImageLoader.loadImage(item.image,iv_pic, R.drawable.bg_video_select_img);
        // The remove button is hidden for an empty image path, and the play icon shows only for
        // type 2.
        helper.setGone(R.id.iv_remove, item.image.length == 0)
        helper.setGone(R.id.iv_play, item.type != 2)
        // A duration under 1 hides the badge; otherwise the badge shows the truncated whole
        // number, e.g. 12.7 gives "12秒".
        helper.setGone(R.id.bt_play_time, item.duration < 1)
        helper.setText(R.id.bt_play_time, item.duration.toInt().toString() + "秒")
    }
}
