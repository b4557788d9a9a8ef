/*
 * Shows a list of product comments for evaluation, lets the user attach photos and a video to each
 * comment, and submits the result with a summed bonus score. The view model holds the comment data
 * and reports load results, errors, loading state and processed media through observed LiveData,
 * while this fragment owns the adapter, its header view and a progress dialog. A pick starts from
 * an adapter row and passes through a bottom sheet, a permission request and a camera, gallery or
 * video picker. Each picked item goes to the view model's processMedia. The result comes back
 * through getMediaResult, where videos may be transcoded with FFmpeg and uploaded, and items are
 * inserted into the row's file list.
 */
package com.ch999.order.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import callback.MediaSelectCallback
import com.ch999.View.LoadingDialog
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.aacBase.BaseAACFragment
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.order.R
import com.ch999.order.adapter.GoodsEvaluateAdapter
import com.ch999.order.databinding.FragmentEvaluateGoodsBinding
import com.ch999.order.databinding.FragmentEvaluateHeadBinding
import com.ch999.order.model.bean.PicSelectEvaluateBean
import com.ch999.order.model.bean.ProductArgsBean
import com.ch999.order.viewmodel.MyOrderEvaluateViewModel
import com.ch999.util.PickImageUtil
import com.cocosw.bottomsheet.BottomSheet
import com.luck.picture.lib.entity.LocalMedia
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.utils.FilePathUtil
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import tv.danmaku.ijk.media.player.ffmpeg.FFmpegCmd

class EvaluateGoodsFragment : BaseAACFragment<MyOrderEvaluateViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(): EvaluateGoodsFragment{
            return EvaluateGoodsFragment()
        }

    }

    // View Binding
    private var binding: FragmentEvaluateGoodsBinding? = null

    // Adapter
    private var adapter : GoodsEvaluateAdapter? = null

    // Params
    private var score = 0
    /**
     * Index into productComments that the current pick targets. chooseMenu sets it to the adapter
     * position minus one because the header view takes adapter position 0. updateCommentFiles and
     * the gallery count both read it later.
     */
    private var position = 0

    // Dialogs
    private lateinit var progressDialog: LoadingDialog


    override fun getViewModelClass(): Class<MyOrderEvaluateViewModel> {
        return MyOrderEvaluateViewModel::class.java;
    }
    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate
        binding = FragmentEvaluateGoodsBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupRecyclerView must run before the observers are attached, because they use adapter
        // and the lateinit progressDialog, which would throw if the loading observer fired before
        // it was created.
        setupRecyclerView()
        observeViewModel()
    }


    private fun observeViewModel() {
        // The list's visibility follows only whether productComments has entries. The list data
        // itself is rebuilt only when the boolean result is true.
        mViewModel.getLoadResult().observe(viewLifecycleOwner) { evaluateDatas ->
            binding!!.recyclerView.visibility =
                if (mViewModel.getEvaluateData().productComments.isNullOrEmpty()) View.GONE else View.VISIBLE

            if (evaluateDatas) {
                for (productCommentsBean in mViewModel.getEvaluateData().productComments) {
                    // The condition reduces to "empty or fewer than 8 entries". Such rows get an
                    // empty bean appended, and updateCommentFiles inserts new media in front of
                    // that empty-image entry.
                    if (productCommentsBean.files.isNullOrEmpty() || !productCommentsBean.files
                            .isNullOrEmpty() && productCommentsBean.files.size < 8
                    ) {
                        productCommentsBean.files.add(PicSelectEvaluateBean())
                    }
                }
                // Bundles the default comments, the two explanation texts, the text point rule
                // (points and word count), the file points, and the show-points flag (false when
                // unset) for the adapter's rows.
                val productArgsBean = ProductArgsBean(
                    mViewModel.getEvaluateData().defaultComments,
                    mViewModel.getEvaluateData().explain.productExplain,
                    mViewModel.getEvaluateData().explain.productExplain2,
                    mViewModel.getEvaluateData().evaluationPointsRule.product.content.points,
                    mViewModel.getEvaluateData().evaluationPointsRule.product.content.numberOfWords,
                    mViewModel.getEvaluateData().evaluationPointsRule.product.file.points,
                    mViewModel.getShowPoints().value?:false
                )
                adapter?.setProductArgs(productArgsBean)
                adapter?.setList(mViewModel.getEvaluateData().productComments)
            }

        }

        mViewModel.getErrorMsg().observe(viewLifecycleOwner, Observer { error ->
            ToastUtils2.showToast(requireContext(), error)
        })

        observeMedia()

        // Loading starts only after every observer above is attached, so the first result reaches
        // them.
        mViewModel.loadData(requireContext())

    }

    private fun setupRecyclerView() {

        // Init adapter
        adapter = GoodsEvaluateAdapter(
            R.layout.fragment_evaluate_goods_item,
            mViewModel.getEvaluateData().productComments,
            { position -> chooseMenu(position) },
            { mViewModel.setUploading(false) },
            {
                // The score field is reset and rebuilt from every row's evaluateAddScore before
                // submitting. For example, rows adding 2, 0 and 3 send 5.
                score = 0
                adapter?.data?.forEach{
                    score += it.evaluateAddScore
                }
                mViewModel.setAddScore(score)
                mViewModel.submit()
            }
        )
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@EvaluateGoodsFragment.adapter
            itemAnimator?.changeDuration = 300L
            itemAnimator?.moveDuration = 300L
        }

        // This header shifts every row's adapter position up by one, which is why row indexes are
        // adjusted by one elsewhere.
        val goodsEvaluateHeadView = FragmentEvaluateHeadBinding.inflate(layoutInflater)
        goodsEvaluateHeadView.root.findViewById<TextView>(R.id.tv_head_title).text = "您对商品满意吗？"

        adapter?.addHeaderView(goodsEvaluateHeadView.root)


        // Init dialog
        progressDialog = LoadingDialog(requireContext())
    }

    private fun observeMedia() {
        // A bean whose what equals 16789505 goes through processSelectedMedia, which may transcode
        // a video. Any other value is inserted into the row directly.
        mViewModel.getMediaResult().observe(viewLifecycleOwner) { picSelectEvaluateBean ->
            if (picSelectEvaluateBean.what == 16789505) {
                processSelectedMedia(picSelectEvaluateBean)
            } else {
                handleImageBean(picSelectEvaluateBean)
            }
        }
        mViewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            if(isLoading) progressDialog.show() else progressDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to EasyResultHandler before this fragment checks them itself.
        com.ch999.inventory.easy.EasyResultHandler.onActivityResult(this, requestCode, resultCode, data)
        LogUtil.log("imageData===1" + requestCode + resultCode)


        if (resultCode == Activity.RESULT_OK) {
            LogUtil.log("imageData===1$requestCode")
            when (requestCode) {
                // For request code 100, PickImageUtil.handleResult supplies the Uri. A non-null
                // Uri becomes a type 1 bean with zero duration, the same shape the gallery
                // callback builds.
                100 -> {
                    val cameraUri = PickImageUtil.handleResult(requestCode, resultCode, data)
                    if (cameraUri != null) {
                        val picSelectEvaluateBean = PicSelectEvaluateBean()
                        picSelectEvaluateBean.type = 1
                        picSelectEvaluateBean.image = cameraUri.toString()
                        picSelectEvaluateBean.duration = 0f
                        mViewModel.processMedia(requireContext(), picSelectEvaluateBean)
                    }
                }
            }
        }
    }

    /**
     * 选择拍照或相册
     */
    private fun chooseMenu(position: Int) {
        this.position = position - 1
        var hideVideo = true
        // The video entry is offered only when the evaluate type is "V" and the targeted row holds
        // no type 2 file. A row that already has a video gets the upload2 menu without it.
        if (mViewModel.getEvaluateType()=="V"){
            hideVideo = false
            if (!mViewModel.getEvaluateData().productComments.isNullOrEmpty() && !mViewModel.getEvaluateData().productComments.getOrNull(
                    this.position
                )?.files.isNullOrEmpty()
            ) {
                mViewModel.getEvaluateData().productComments.getOrNull(this.position)?.files?.forEach {
                    if (it.type == 2) {
                        hideVideo = true
                    }
                }
            }
        }
        if (hideVideo) {
            showPickMenu(R.menu.upload2)
        } else {
            showPickMenu(R.menu.upload)
        }
    }

    private fun processSelectedMedia(bean: PicSelectEvaluateBean) {
        // 有视频且是选中一个视频的回调
        if (bean.video.length > 0 && bean.type == 2) {
            // The output file is named with the current epoch milliseconds plus .mp4. scale=720:-2
            // sets the width to 720 and derives an even height that keeps the aspect ratio; for
            // example, 1080x1920 becomes 720x1280.
            val path = FilePathUtil.getFilePath(mContext, Date().time.toString() + ".mp4")
            FFmpegCmd.exec(
                arrayOf(
                    "ffmpeg", "-i", bean.video,"-vf", "scale=720:-2",
                    path
                )
            ) { p0 -> onVideoTranscoded(this, path, bean, p0) }
        } else {
            updateCommentFiles(bean)
        }
    }

    private fun onVideoTranscoded(
        fragment: EvaluateGoodsFragment, outputPath: String,
        bean: PicSelectEvaluateBean, result: Int
    ) {
        // A zero result uploads the transcoded file tagged 16789505. Any other result uploads the
        // original video Uri tagged 16789506 instead.
        if (result == 0) {
            fragment.mViewModel.uploadFile(
                fragment.requireContext().applicationContext, File(outputPath),
                16789505, bean
            )
        } else {
            fragment.mViewModel.uploadFile(
                fragment.requireContext().applicationContext, Uri.parse(bean.video),
                16789506, bean
            )
        }
    }

    private fun handleImageBean(bean: PicSelectEvaluateBean) {
        updateCommentFiles(bean)
    }

    private fun updateCommentFiles(bean: PicSelectEvaluateBean) {
        // An out-of-range position yields null here, so the loop is skipped, but the row is still
        // notified and the uploading flag is still cleared.
        val files = mViewModel.getEvaluateData().productComments.getOrNull(position)?.files
        // Walk backwards to the last placeholder item without an image
        val iterator = files?.listIterator(files.size)
        while (iterator != null && iterator.hasPrevious()) {
            val picSelectEvaluateBean = iterator.previous()
            if (picSelectEvaluateBean.image.isEmpty()) {
                // The bean is inserted at lastIndex, just before the final element, so the
                // trailing empty entry stays last.
                mViewModel.getEvaluateData().productComments.getOrNull(position)?.files?.add(
                    mViewModel.getEvaluateData().productComments.getOrNull(position)?.files?.lastIndex?:0,
                    bean)
                // The empty entry is dropped once the list reaches 9 entries. For example, 7
                // images plus the empty entry (lastIndex 7) get the new bean at index 7, lastIndex
                // becomes 8, and the row is left with 8 images.
                if (mViewModel.getEvaluateData().productComments.getOrNull(position)?.files?.lastIndex == 8) {
                    mViewModel.getEvaluateData().productComments.getOrNull(position)?.files?.remove(picSelectEvaluateBean)
                }
                break
            }
        }
        // Plus one converts the row index back to an adapter position past the header.
        adapter?.notifyItemChanged(position + 1)
        mViewModel.setUploading(false)
    }

    /**
     * 请求拍照权限
     */
    private fun requestCamera(activity: FragmentActivity) {
        PermissionRequestView(activity)
            .requestPermission(4103) { allGranted ->
                if (allGranted) {
                    PickImageUtil.startCamera(this)
                } else {
                    // Denial shows a permission tip instead of opening the camera.
                    DensityUtils.showPermissionTip(context, 16789508)
                }
            }
    }

    /**
     * 请求相册权限
     */
    private fun requestGalleryPermission(activity: FragmentActivity) {
        PermissionRequestView(activity).requestWithCallback(
            4101,
            object : PermissionRequestView.PermissionCallback {
                override fun onResult(allGranted: Boolean) {
                    if (allGranted) {
                        // The list size includes the trailing empty entry, so 9 minus size is the
                        // number of images still allowed. For example, 3 images plus the empty
                        // entry give 5, filling the row to 8.
                        openImagePicker(9 - (mViewModel.getEvaluateData().productComments.getOrNull(position)?.files?.size?:0))
                    } else {
                        DensityUtils.showPermissionTip(context, 16789509)
                    }
                }
            })
    }


    /**
     * 打开图片选择
     */
    private fun openImagePicker(count: Int) {
        // The same count limits both the picker and PhotoSelectCallback, which drops any results
        // beyond it.
        PriceUtils.pickImages(
            activity,
            this,
            count,
            PhotoSelectCallback(count, this@EvaluateGoodsFragment)
        )
    }

    /**
     * 显示相册/相机弹窗
     */
    private fun showPickMenu(menu: Int) {
        // Reloading here fires the load-result observer again, which rebuilds the adapter list
        // before the sheet is used.
        mViewModel.loadData(requireContext())
        activity?.let { activity ->
            BottomSheet.Builder(activity).title("选择图片").sheet(menu).listener { _, i ->
                when (i) {
                    R.id.ic_camera -> requestCamera(activity)
                    R.id.ic_photo -> requestGalleryPermission(activity)
                    R.id.ic_play -> {
                        openVideoPicker()
                    }
                }
            }.show()
        }
    }

    /**
     * 选择视频
     */
    private fun openVideoPicker() {
        PriceUtils.pickVideo(activity, this, 10, 1, object : MediaSelectCallback {
            override fun onResult(media: MutableList<LocalMedia>) {
                // An empty selection or a null path ends the callback with nothing uploaded.
                if (media.isEmpty()) return
                val mLocalMedia = media[0]
                val mLocalMediaUri = Uri.parse(mLocalMedia.path ?: return)

                val media = MediaMetadataRetriever()
                media.setDataSource(mContext, mLocalMediaUri)
                // frameAtTime can return null. In that case the thumbnail file is still created
                // but nothing is written to it.
                val thumbnail = media.frameAtTime

                val docsDir = File(FilePathUtil.getDirPath(mContext))
                // A missing directory that cannot be created aborts before the uploading flag is
                // set.
                if (!docsDir.exists() && !docsDir.mkdirs()) return
                val thumbnailFile = File(docsDir, "${Date().time}.jpg")

                // Write errors are only printed, and the bean still points at the thumbnail file
                // afterwards.
                try {
                    FileOutputStream(thumbnailFile).use { fos ->
                        if(thumbnail!=null && !thumbnail.isRecycled)
                            thumbnail.compress(Bitmap.CompressFormat.PNG, 85, fos)
                        fos.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The uploading flag is set here and cleared by updateCommentFiles or by the
                // adapter's second callback.
                mViewModel.setUploading(true)

                val mPicSelectEvaluateBean = PicSelectEvaluateBean()
                mPicSelectEvaluateBean.type = 2
                mPicSelectEvaluateBean.video = mLocalMediaUri.toString()
                mPicSelectEvaluateBean.image = Uri.fromFile(thumbnailFile).toString()
                // Converts milliseconds to seconds, for example 15300 becomes 15.3.
                mPicSelectEvaluateBean.duration = ((mLocalMedia.duration.toFloat()) / 1000)
                mViewModel.processMedia(mContext, mPicSelectEvaluateBean)

            }

            override fun onCancel() {

            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter and binding references once the fragment is destroyed.
        if (adapter != null) {
            adapter = null
        }
        binding = null
    }

    /**
     * A nested class holding the fragment explicitly. It sends each picked image to processMedia
     * as its own type 1 bean, so each one arrives separately through the media observer.
     */
    class PhotoSelectCallback(
        private val count: Int,
        private val fragment: EvaluateGoodsFragment
    ) : MediaSelectCallback {
        override fun onResult(result: MutableList<LocalMedia>) {
            result.forEachIndexed { index, localMedia ->
                if (index >= count) return@forEachIndexed
                val picSelectEvaluateBean = PicSelectEvaluateBean()
                picSelectEvaluateBean.type = 1
                picSelectEvaluateBean.image = localMedia.path
                picSelectEvaluateBean.duration = 0f
                // The selecting flag is set before each processMedia call, once per image.
                fragment.mViewModel.setSelectingImages(true)
                fragment.mViewModel.processMedia(fragment.mContext, picSelectEvaluateBean)
            }
        }

        override fun onCancel() {
            LogUtil.log("PictureSelector Cancel")
        }
    }


}
