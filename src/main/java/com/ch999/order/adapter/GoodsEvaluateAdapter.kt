/*
 * Binds one editable review row per ordered product: a star rating, a text box, tappable
 * suggestion tags and a picture grid. The row's ProductCommentBean is changed in place: the rating
 * listener sets its score, and a debounced text stream stores its content and bonus points.
 * productArgs, set through setProductArgs, supplies default comments, word thresholds, point
 * values and hint text. Each bind builds fresh child adapters over the bean's tag and file lists,
 * so removing a picture in the grid changes the bean itself. The callbacks pass image picking,
 * video removal and content changes to the host.
 */
package com.ch999.order.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.View.ImageGalleryActivity
import com.ch999.commonUI.ToastUtils2
import com.ch999.order.BR
import com.ch999.order.R
import com.ch999.order.model.bean.ForecastTagData
import com.ch999.order.model.bean.PicSelectEvaluateBean
import com.ch999.order.model.bean.ProductArgsBean
import com.ch999.order.model.bean.ProductCommentBean
import com.ch999.order.view.CustomRatingBar2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.mylib.utils.KeyboardUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GoodsEvaluateAdapter(
    layoutResId: Int,
    data: MutableList<ProductCommentBean>,
    private val onImageClick:((Int) -> Unit)? = null,
    private val onVideoRemoved:(()->Unit)? = null,
    private val onContentChanged:(()->Unit)? = null
    ) :
    BaseQuickDataBindingAdapter<ProductCommentBean>(layoutResId, data) {

    /**
     * While null, no default comment is filled in, both word thresholds count as 0, no points are
     * added and both hints get empty text.
     */
    private var productArgs: ProductArgsBean? = null
    override fun getVariableId(): Int {
        return BR.orderListBindBean
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: ProductCommentBean) {
        super.convert(holder, item)
        holder.getView<View>(R.id.line)
        // The divider is hidden only where the adapter position equals data.size, the same one-row
        // offset the text listener uses when it indexes data.
        holder.setVisible(R.id.line, holder.adapterPosition != data.size)

        val tvContentNum = holder.getView<TextView>(R.id.tv_content_num)

        val etContent = holder.getView<EditText>(R.id.et_content)
        (etContent.getTag(R.id.et_content) as? Subscription)?.unsubscribe()
        etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(context, etContent)
            }
            // Returning false leaves the default handling of the action in place after the
            // keyboard is hidden.
            return@setOnEditorActionListener false
        }

        //预测用的标题
        val tvForecastContentTitle = holder.getView<TextView>(R.id.tv_forecast_content_title)

        //预测用的
        val recyclerViewForecast: RecyclerView = holder.getView(R.id.recycler_view_forecast)
        recyclerViewForecast.layoutManager =
            LinearLayoutManager(recyclerViewForecast.context, RecyclerView.HORIZONTAL, false)
        val forecastAdapter = GoodsEvaluateForecastAdapter(item.tags ?: ArrayList())
        forecastAdapter.setOnItemClickListener { _, _, position ->
            val forecast: ForecastTagData? = item.tags?.getOrNull(position)
            val content = forecast?.content

            val inputStr = etContent.text.toString()
            // A tapped tag is appended with a full-width comma, so "good" plus the tag "fast"
            // becomes "good，fast"; the cursor then moves to the end.
            if (inputStr.isEmpty()) {
                // 如果输入框原本没有内容 直接赋值
                etContent.setText(content)
            } else {
                // 如果输入框原本有内容 逗号隔开
                etContent.setText(inputStr + "，" + content)
            }
            etContent.setSelection(etContent.text.toString().length)
        }
        recyclerViewForecast.adapter = forecastAdapter

        //RatingBar
        val ratingBar = holder.getView<CustomRatingBar2>(R.id.crb_goods_bar)
        ratingBar.setStarEmptyDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_goods_evaluate_un_check))
        ratingBar.setStarFillDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_goods_evaluate_check))
        // When score is above zero and the stored content is empty, the text is replaced by the
        // default comment whose level equals the score.
        etContent.setText(item.content)
        if (item.score > 0) {
            ratingBar.setStar(item.score.toFloat())
            // An existing score makes the bar non-clickable; the else branch restores both star
            // and clickability for recycled views.
            ratingBar.isClickable = false
            productArgs?.defaultComments?.forEach {
                if (item.score == it.level) {
                    etContent.setText(if (item.content.isEmpty()) it.name else item.content)
                }
            }
        } else {
            //因为重用机制所以这里需要重新设置一遍
            ratingBar.setStar(0f)
            ratingBar.isClickable = true
        }
        // The self-written area and the tag row stay hidden until the item has a score.
        holder.setGone(R.id.goods_self_layout, item.score <= 0)
        tvForecastContentTitle.visibility =
            if (item.tags?.isNotEmpty() == true && item.score > 0) View.VISIBLE else View.GONE
        recyclerViewForecast.visibility = if (item.tags?.isNotEmpty() == true && item.score > 0) View.VISIBLE else View.GONE

        ratingBar.setOnRatingChangeListener { rating ->
            if (rating < 1.0f) return@setOnRatingChangeListener

            // The rating is truncated, so 3.5 stars stores 3; ratings below 1 were already
            // ignored.
            val score = rating.toInt()

            item.score = score

            val currentText = etContent.text.toString()
            // 输入框为空或仍是默认评语时，按新评分替换默认评语
            val shouldReplaceContent = currentText.isEmpty() ||
                    productArgs?.defaultComments?.map { it.name }?.contains(currentText) == true

            if (shouldReplaceContent) {
                productArgs?.defaultComments?.forEach {
                    if (item.score == it.level) {
                        etContent.setText(it.name)
                        etContent.setSelection(etContent.text.toString().length)
                    }
                }
            }

            // After a rating, score is at least 1, so the area and tag row need only the tag
            // check.
            holder.setGone(R.id.goods_self_layout, false)

            tvForecastContentTitle.visibility =
                if (item.tags?.isNotEmpty() == true) View.VISIBLE else View.GONE
            recyclerViewForecast.visibility =
                if (item.tags?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        //EditText输入框监听
        val subscription = RxTextView.textChanges(etContent)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text ->
                if (text.isNotEmpty() && text.length > 500) {
                    // Text over 500 characters is not saved; a 500-character filter is set for
                    // later edits and a toast is shown.
                    etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
                    ToastUtils2.showToast(context, "最多只能输入500字！")
                    return@subscribe
                }
                val args: ProductCommentBean? = data[holder.layoutPosition - 1]
                args?.let {
                    args.setContent(if (text.isNotEmpty()) text.toString() else "")

                    // Bonus example: numberOfWords 10, contentPoints 5, filePoints 3. With 12
                    // characters and 3 file entries, evaluateAddScore is 5 + 3 = 8. With 1 file
                    // entry it is 5, and with 10 characters it is 0.
                    val addScore = if (text.isNotEmpty() && text.length > (productArgs?.numberOfWords ?: 0)) productArgs?.contentPoints ?: 0 else 0
                    tvContentNum.text = "已写" + args.content.length + "字"
                    args.evaluateAddScore = addScore + if (args.files.isNotEmpty() && args.files.size > 1 && text.isNotEmpty() && text.length > (productArgs?.numberOfWords ?: 0)) productArgs?.filePoints ?: 0 else 0
                }
                // Runs after each accepted change, so the host can react to edited content or
                // points.
                onContentChanged?.invoke()
            }, { e: Throwable? ->
                e?.printStackTrace()
            })
        // Kept on the view so the next bind can end this subscription.
        etContent.setTag(R.id.et_content, subscription)
        val tvIntegral = holder.getView<TextView>(R.id.tv_goods_integral)
        val tvIntegralHorizontal = holder.getView<TextView>(R.id.tv_goods_integral_horizontal)
        // For old-style reviews both point hints are hidden. Otherwise exactly one shows: the
        // vertical hint for at most one file entry, the horizontal one for more.
        if (productArgs?.isOldEvaluate == true) {
            tvIntegral.visibility = View.GONE
            tvIntegralHorizontal.visibility = View.GONE
        } else {
            val productExplain2 =  productArgs?.productExplain2 ?: ""
            setHtmlText(tvIntegral,productExplain2)
            tvIntegral.visibility = if (item.files.size > 1) View.GONE else View.VISIBLE
            val productExplain =  productArgs?.productExplain ?: ""
            setHtmlText(tvIntegralHorizontal,productExplain)
            tvIntegralHorizontal.visibility = if (item.files.isNotEmpty() && item.files.size > 1) View.VISIBLE else View.GONE
        }
        // The grid adapter works on item.files itself, so removals here change the bean that the
        // text listener checks for the picture bonus.
        var adapter = PicSelectEvaluateAdapter(R.layout.view_pic, item.files)
        val recyclerView = holder.getView<RecyclerView>(R.id.camera_recycler_view)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_pic)
        adapter.addChildClickViewIds(R.id.iv_remove)
        adapter.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val item: MutableList<PicSelectEvaluateBean> = baseQuickAdapter.data as MutableList<PicSelectEvaluateBean>
            val bean: PicSelectEvaluateBean? = item.getOrNull(i)
            if (view.id == R.id.iv_pic) {
                // An entry without an image asks the host, via the row position, to add media. An
                // entry with an image opens the gallery, passing the video only for type 2 entries
                // that have one.
                if (bean?.image == null || bean?.image?.isEmpty() == true) {
                    onImageClick?.invoke(holder.adapterPosition)
                } else {
                    val list: MutableList<String> = ArrayList()
                    list.add(bean?.image?:"")
                    var video = ""
                    if (item.get(i).type == 2 && item.get(i).video.length > 0) {
                        video = bean?.video?:""
                    }

                        ImageGalleryActivity.startImageGallery(context, list, 2, 1, video)

                }
            } else if (view.id == R.id.iv_remove) {
                // Removal needs more than one entry, so the list never becomes empty.
                if (item.size > 1) {
                    item.removeAt(i)
                    baseQuickAdapter.notifyItemRemoved(i)
                    if (bean?.type == 2) {
                        onVideoRemoved?.invoke()
                    }
                    // With 8 filled entries, removing one leaves 7 whose last has an image, so an
                    // empty entry is put back at index 7.
                    if (item.size == 7 && item.get(item.size - 1).image.length > 0) {
                        item.add(PicSelectEvaluateBean())
                        baseQuickAdapter.notifyItemInserted(7)
                    }
                    // Down to one entry, the outer row is rebound so the hint visibility, which
                    // depends on files.size, is refreshed.
                    if (item.size == 1) {
                        notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
        }

    }

    /**
     * Uses compact HTML mode on Android N and above, and the single-argument form on older
     * versions.
     */
    private fun setHtmlText(tv: TextView, htmlText: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            tv.text = Html.fromHtml(htmlText)
        }
    }

    /**
     * Only stored, nothing is refreshed, so rows already bound keep their old defaults and hints
     * until they are bound again.
     */
    fun setProductArgs(productArgsBean: ProductArgsBean) {
        this.productArgs = productArgsBean
    }


}
