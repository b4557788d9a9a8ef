/*
 * Shows a swipeable banner of question pages, each page a vertical list of at most four question
 * items read from a JSON string in the fragment arguments. onCreateView inflates the layout, runs
 * initView to find the banner and attach a page-change listener, then runs initData to parse the
 * items, split them into pages and pick the starting page. The starting page comes from a
 * tab-to-page map that newInstance stores on the companion object, so every instance shares it.
 * Page changes and item clicks are forwarded to the listener from setQuestionItemClickListener,
 * which is read when each event fires.
 */
package com.ch999.imjiuji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.baseres.BaseFragment
import com.ch999.commonUI.DensityUtils
import com.ch999.im.imui.model.IMWelcomeInfoBean.QuestionsBean.QuestionItemsBean
import com.ch999.imjiuji.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class IMFastMenuListFragment : BaseFragment() {

    private var rootView: View? = null
    private var loadedFlag = 0

    private var banner : Banner<List<QuestionItemsBean>, QuestionsAdapter>? = null;
    private var itemClickListener : QuestionItemClickListener? = null;
    private var tabIndex: Int = 0;


    private var questionItems: List<QuestionItemsBean>? = null

    companion object {
        private const val QUESTION_ITEMS_KEY = "questionItemsKey"
        private const val QUESTION_TAB_INDEX_KEY = "questionTabIndex"

        private var tabPositions: Map<Int, Int>? = null

        /**
         * The tabPositions map is kept in a static field, so each call replaces the map seen by
         * every existing instance, not just the new one.
         */
        fun newInstance(questionItemStr : String, tabIndex: Int, tabPositions: Map<Int, Int>?): IMFastMenuListFragment? {
            val args = Bundle()
            args.putString(QUESTION_ITEMS_KEY, questionItemStr)
            args.putInt(QUESTION_TAB_INDEX_KEY, tabIndex)

            IMFastMenuListFragment.tabPositions = tabPositions

            val fragment = IMFastMenuListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun splitIntoChunks(list: List<QuestionItemsBean>, chunkSize: Int): List<List<QuestionItemsBean>> {
        val totalSize = list.size
        // This is ceiling division: 10 items in chunks of 4 gives (10 + 3) / 4 = 3 chunks,
        // covering [0,4), [4,8) and [8,10). An empty list gives 0 chunks and an empty result.
        val numberOfChunks = (totalSize + chunkSize - 1) / chunkSize // 计算需要的列表数量
        val result = ArrayList<List<QuestionItemsBean>>(numberOfChunks)

        for (i in 0 until numberOfChunks) {
            val fromIndex = i * chunkSize
            val toIndex = minOf((i + 1) * chunkSize, totalSize) // 确保不超过列表的末尾
            result.add(list.subList(fromIndex, toIndex))
        }

        return result
    }

    override fun initData() {
        val gson = Gson()
        // The JSON is expected to be an array of question items. If the argument is missing,
        // questionItems may be left null, and then no adapter is set below.
        questionItems = gson.fromJson(arguments?.getString(QUESTION_ITEMS_KEY), object : TypeToken<List<QuestionItemsBean>>() {}.getType())

        arguments?.let { tabIndex = it.getInt(QUESTION_TAB_INDEX_KEY) }

        // The banner is only non-null after initView has run, which is why onCreateView calls
        // initView before initData.
        if(questionItems != null && banner != null){
            val chunks = splitIntoChunks(questionItems!!, 4)
            banner!!.setAdapter(QuestionsAdapter(chunks))

            // The page saved for this tab is used when the shared map has an entry for it.
            // Otherwise the banner starts on the first page.
            if (tabPositions!=null  && tabPositions!![tabIndex] != null){
                banner!!.setCurrentItem(tabPositions!![tabIndex]!!, false)
            }else{
                banner!!.setCurrentItem(0, false)
            }

            banner!!.setIndicator(RectangleIndicator(mContext))
        }




    }


    inner class QuestionsAdapter(mDatas: List<List<QuestionItemsBean>>) :
        BannerAdapter<List<QuestionItemsBean>, QuestionsAdapter.BannerViewHolder>(mDatas) {

        /**
         * Each banner page is a RecyclerView that fills the banner, with 14dp of left padding, 8dp
         * of right padding and 20dp of bottom padding.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val recyclerView = RecyclerView(parent.context)
            recyclerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            recyclerView.setPadding(DensityUtils.dp2px(mContext, 14f), 0, DensityUtils.dp2px(mContext, 8f), DensityUtils.dp2px(mContext, 20f))

            recyclerView.layoutManager = LinearLayoutManager(mContext)
            return BannerViewHolder(recyclerView)
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            data: List<QuestionItemsBean>,
            position: Int,
            size: Int
        ) {
            // A new item adapter is built on every bind. The chunk is copied with toMutableList
            // because BaseQuickAdapter takes a MutableList.
            holder?.recyclerView?.adapter = QuestionItemsAdapter(
                data.toMutableList()
            )

        }

        // 自定义 ViewHolder 持有 RecyclerView
        inner class BannerViewHolder(var recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    }

    inner class QuestionItemsAdapter(items: MutableList<QuestionItemsBean>) :
        BaseQuickAdapter<QuestionItemsBean, BaseViewHolder>(R.layout.im_item_fastmenu_questionitems, items) {

        override fun convert(holder: BaseViewHolder, item: QuestionItemsBean) {
            holder.setText(R.id.content, item.title)
            // The listener is looked up when the click happens, so a listener set after the page
            // is bound still receives clicks.
            holder.itemView.setOnClickListener {
                itemClickListener?.onQuestionItemClick(item)
            }


        }


    }

    interface QuestionItemClickListener {
        fun onPageSelected(tabIndex: Int, position: Int)
        fun onQuestionItemClick(item: QuestionItemsBean)

    }

    fun setQuestionItemClickListener(questionItemClickListener: QuestionItemClickListener) {
        this.itemClickListener = questionItemClickListener
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent, so it is not attached to the container here.
        rootView = inflater.inflate(R.layout.im_fastmenu_list, null)

        initView()
        initData()
        return rootView
    }


    override fun initView(){
        // The apply block runs on a nullable receiver. If R.id.banner is not found, banner stays
        // null and initData skips its setup.
        rootView?.findViewById<Banner<List<QuestionItemsBean>, QuestionsAdapter>>(R.id.banner).apply {
            banner = this
            this?.addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The fragment's tabIndex is sent with the page so the host can tell which
                    // tab's banner moved.
                    itemClickListener?.onPageSelected(tabIndex, position)

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

        }
    }

    override fun onLazyLoad() {
        // This marks that the lazy load has happened.
        loadedFlag = 1
    }
}
