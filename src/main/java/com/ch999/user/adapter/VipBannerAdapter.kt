/*
 * Feeds a banner with one VIP card per entry, showing its image, name, tag text and a button that
 * opens the entry's openLink through Router. Holders inflate item_vip_banner through BannerUtils
 * and look up their four views once, so onBindView only sets content.
 */
package com.ch999.user.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.ch999.user.R
import com.ch999.user.model.IphoneVipBean
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class VipBannerAdapter(
    val  context: Context,
    imageUrls: List<IphoneVipBean>
):BannerAdapter<IphoneVipBean, VipBannerAdapter.ImageHolder>(imageUrls)  {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(BannerUtils.getView(parent, R.layout.item_vip_banner))
    }

    override fun onBindView(holder: ImageHolder, data: IphoneVipBean, position: Int, size: Int) {
        ImageLoader.loadImage(data.vipImageLink,holder.icon)
        // An empty or null name gives an empty title; otherwise the name is followed by "|", e.g.
        // "Gold" shows "Gold|".
        holder.title.text= if ( TextUtils.isEmpty(data.name)) "" else {data.name+"|"}

        holder.prompt.text=data.payTagText
        // A status of 1 shows "查看权益"; any other status shows the price's toString followed by
        // "元开通".
        holder.button.text=if(data.status==1){
            "查看权益"
        }else{
            data.iprice.toString()+"元开通"
        }
        // The button opens openLink whatever the status, and a new listener is set on each bind so
        // a recycled holder routes to its current entry.
        holder.button.setOnClickListener{
            Router.RouterBuilder()
                .url(data.openLink)
                .context(context)
                .go()
        }
    }


    /**
     * Views are found once per holder and reused on every bind.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon:ImageView= view.findViewById(R.id.iv_i_vip_icon)
        var title:TextView=view.findViewById(R.id.tv_i_vip_title)
        var prompt:TextView=view.findViewById(R.id.tv_i_vip_prompt)
        var button:TextView=view.findViewById(R.id.tv_i_vip_btn)
    }
}
