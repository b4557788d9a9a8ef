/*
 * Shows an order's attachments as at most one row of image thumbnails followed by one text row per
 * file. The init block regroups attachments once, so the count, view types and binding all read
 * the regrouped list rather than the input. getItemViewType passes each entry's type to
 * onCreateViewHolder, which builds a file row for TYPE_FILE and the thumbnail row for any other
 * type. Tapping a thumbnail opens the image gallery, and tapping a file entry opens it in a web
 * document viewer through the Router.
 */
package com.ch999.order.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.View.ImageGalleryActivity
import com.ch999.order.R
import com.ch999.order.model.bean.NewOrderData
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader

class OrderAttachmentAdapter(val mContext: Context,var attachments:List<NewOrderData.AttachmentBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private const val TYPE_IMAGE = 1
        private const val TYPE_FILE = 2
    }


    init {
        // All non-file attachments are merged into one image row placed before the file rows
        val imgInfo = NewOrderData.AttachmentBean()
        // Any type other than TYPE_FILE counts as an image. For example, types [1, 2, 3, 2] give
        // an image row holding the URLs of entries 0 and 2, then the two type-2 entries, for 3
        // items.
        attachments?.let {it ->
            imgInfo.imgList = it.filter { it.type != TYPE_FILE }.map { it.url }
            imgInfo.type = TYPE_IMAGE
        }
        val list = mutableListOf<NewOrderData.AttachmentBean>()
        // With no image URLs, no empty thumbnail row is added; a null input also ends as an empty
        // list, so the count becomes 0.
        if(!imgInfo.imgList.isNullOrEmpty()){
            list.add(imgInfo)
        }
        attachments?.let {it ->
            list.addAll(it.filter { it.type == TYPE_FILE })
        }
        attachments = list
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        var mLine: View

        init {
            textView = itemView.findViewById<View>(R.id.text_view) as TextView
            mLine = itemView.findViewById(R.id.line)!!
        }
    }

    class AnnexeImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageContainer: LinearLayout

        init {
            imageContainer = itemView.findViewById(R.id.img_annexe_layout)!!
        }

        /**
         * The strip is rebuilt on each bind, and clearing it first keeps a recycled holder from
         * stacking views from an earlier bind. Each thumbnail is a 56dp square with 4dp rounded
         * corners and a 4dp gap on its right.
         */
        fun bindImages(imgList: List<String>){
            imageContainer.removeAllViews()
            imgList.forEachIndexed { index, imgUrl ->
                val imageView = RCImageView(imageContainer.context)
                val layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(56f), SizeUtils.dp2px(56f))
                layoutParams.setMargins(0,0,SizeUtils.dp2px(4f),0)
                imageView.layoutParams = layoutParams
                imageView.setRadius(SizeUtils.dp2px(4f))
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP;
                ImageLoader.loadImage(imgUrl, imageView, R.mipmap.default_log)
                // The gallery gets the whole list plus this thumbnail's index, so it opens on the
                // tapped image.
                imageView.setOnClickListener {
                    ImageGalleryActivity.start(
                        imageContainer.context,
                        imgList as ArrayList<String>,
                        2,
                        index,
                        ""
                    )
                }
                imageContainer.addView(imageView)
            }
        }

    }

    override fun getItemCount(): Int {
        return attachments?.size ?: 0
    }

    /**
     * A position with no entry falls back to the file row type.
     */
    override fun getItemViewType(position: Int): Int {
        return attachments?.getOrNull(position)?.type ?: TYPE_FILE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MyViewHolder){
            holder.textView.text = attachments!![position].name
            // Only the last row hides its divider, and INVISIBLE keeps the line's space. The else
            // branch restores VISIBLE because a recycled holder may still carry INVISIBLE from an
            // earlier last row.
            if (position == attachments!!.size - 1) {
                //行切换为不可见
                holder.mLine.visibility = View.INVISIBLE
            } else {
                holder.mLine.visibility = View.VISIBLE
            }
            holder.itemView.setOnClickListener {
                val info = attachments!![position]
                if(info.type == TYPE_IMAGE){
                    val arrayList = ArrayList<String>()
                    arrayList.add(info.url)
                    ImageGalleryActivity.start(
                        mContext,
                        arrayList,
                        2,
                        position,
                        ""
                    )
                }else{
                    // The file URL is percent-encoded so its own query characters stay inside the
                    // viewer's src parameter.
                    val url = "https://view.officeapps.live.com/op/view.aspx?src=${Uri.encode(info.url)}"
                    Router.RouterBuilder().url(url).context(mContext).navigate()
                }
            }
        }else{
            // Only the thumbnail row reaches this branch; the null check and the safe cast skip
            // binding otherwise.
            val info = attachments?.getOrNull(position)
            info?.let{
                (holder as? AnnexeImgViewHolder)?.bindImages(info.imgList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_FILE) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.enclosure_recycle_view_item, parent, false)
            MyViewHolder(view)
        }else{
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_order_annexe, parent, false)
            AnnexeImgViewHolder(view)
        }
    }
}
