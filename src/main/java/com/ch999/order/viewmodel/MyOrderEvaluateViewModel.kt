/*
 * Loads an order's rating data, uploads the pictures a user adds, keeps the points total the
 * rating screens show and sends the finished rating. loadData asks for the rating data and an
 * upload token at the same time. The screens then report scores through the update and set methods
 * and call checkSubmitState to turn the submit button on or off. A picked picture is compressed
 * into a timestamped file and uploaded, with or without the token, and the returned path reaches
 * the screens through selectedPic. submitEvaluate sends a pruned copy of evaluateData, so the data
 * on screen keeps its tags and files.
 */
package com.ch999.order.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.aacBase.BaseViewModel
import com.ch999.jiujibase.data.FileResultBean
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.order.model.bean.ForecastTagData
import com.ch999.order.model.bean.NewOrderEvaluateData
import com.ch999.order.model.bean.PicSelectEvaluateBean
import com.ch999.order.model.bean.ServiceRecommendBean
import com.ch999.order.model.request.OrderInvoiceRequest
import com.ch999.order.view.MyOrderEvaluateFragment
import com.ch999.upload.library.UploadTokenBean
import com.ch999.util.ImageData
import com.google.gson.Gson
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.PathUtil
import config.AppConfigStore
import java.io.File
import java.util.ArrayList
import java.util.Date
import okhttp3.Call

class MyOrderEvaluateViewModel : BaseViewModel<MyOrderEvaluateFragment>() {

    /**
     * Replaced as a whole by a successful loadEvaluateData, so anything holding the old instance
     * will not see the loaded data.
     */
    var evaluateData = NewOrderEvaluateData()
    var loadingState = MutableLiveData<Boolean>(false)
    var toastMessage = MutableLiveData<String>("")

    var selectedPic = MutableLiveData<PicSelectEvaluateBean>()
    var uploading = MutableLiveData<Boolean>(false)
    var orderNo: String = ""
    var orderId: String = ""
    var selectedIndex: Int = 0
    var submitMessage = MutableLiveData<String>("")
    /**
     * Created in onInit, so the ?. calls below do nothing until onInit has run.
     */
    private var evaluateRequest: OrderInvoiceRequest? = null
    /**
     * Starts with an empty token and is replaced only by a reply whose token is not empty.
     */
    var uploadToken = UploadTokenBean(0, "")

    var pointsDeducted: Boolean = false
    var submitEnabled = MutableLiveData<Boolean>(false)
    var usedPoints = MutableLiveData<Int>(0)
    var totalPoints = MutableLiveData<Int>()

    var serviceScore = MutableLiveData<Int>()
    var areaScore = MutableLiveData<Int>()

    /**
     * Set through setAddScore; when it is not zero it stands in for the earned goods points in the
     * total.
     */
    var deductPoints = 0
    var canSubmit = false
    var productPointsLeft = 0

    var showServiceTags = false
    var showAreaTags = false
    var showRecommend = false
    var showStandby = false

    var basePoints = 0
    var pointsDiff = 0
    /**
     * One-shot flag: uploadPicture clears it after a single token upload.
     */
    var useTokenUpload = false

    override fun onInit() {
        evaluateRequest = OrderInvoiceRequest()
    }

    // Points offered for the service, area, recommendation and standby ratings
    private fun calculatePointsSum(): Int {
        var sum = 0

        if (evaluateData.employees.isNotEmpty()) {
            sum += (evaluateData.evaluationPointsRule.service.star.points + evaluateData.evaluationPointsRule.service.content.points)
        }

        if (evaluateData.areaName.isNotEmpty()) {
            sum += (evaluateData.evaluationPointsRule.area.star.points + evaluateData.evaluationPointsRule.area.content.points)
        }

        // The recommend part counts only when it is not equal to a newly built
        // ServiceRecommendBean, so a recommend part left at its defaults adds no points.
        if (evaluateData.recommend != ServiceRecommendBean()) {
            sum += evaluateData.evaluationPointsRule.recommend.star.points
        }

        // The comparison with true means both false and null skip the standby points.
        if (evaluateData.standbyFlag == true) {
            sum += (evaluateData.evaluationPointsRule.standby.star.points + evaluateData.evaluationPointsRule.standby.content.points)
        }

        return sum
    }

    fun submitEvaluate(context: Context) {
        // The Gson round trip builds new objects, so the tag and file pruning below changes only
        // the copy that is sent.
        val data = Gson().toJson(evaluateData)
        val evaluateData = Gson().fromJson<NewOrderEvaluateData>(data, NewOrderEvaluateData::class.java)
        for (datum in evaluateData.productComments) {
            if (datum.content.isEmpty()) {
                datum.tags = ArrayList()
            } else {
                // Keeps only the tags whose text appears in the comment. With the comment "fast
                // delivery, good screen" and the tags "fast delivery" and "battery", only "fast
                // delivery" is kept. A tag with null content is checked as an empty string, and
                // every comment contains that, so it is kept.
                var selectedTagList: ArrayList<ForecastTagData>? = null
                val tagList = datum.tags
                if (tagList != null) {
                    selectedTagList = ArrayList<ForecastTagData>()
                    for (tags in tagList) {
                        if (datum.content.contains(tags.content ?: "")) {
                            selectedTagList!!.add(tags)
                        }
                    }
                }
                // When tags is null, clear and addAll are skipped and the field stays null.
                datum.tags?.clear()
                datum.tags?.addAll(selectedTagList ?: arrayListOf())
            }
            // Files of type 0 are removed from the copy before it is sent.
            datum.files.removeIf { file ->
                file.type == 0
            }
        }
        val json = Gson().toJson(evaluateData)
        evaluateRequest?.addOrderComment(context, json, object : JsonResponseCallback<String>(context) {
            override fun onError(call: Call, e: Exception, code: Int) {
                submitMessage.value = e.message
            }

            override fun onSucc(results: String, extre: String?, msg: String?, code: Int) {
                // Records in the app config store when a product comment was last sent.
                AppConfigStore.putLong("TimeLastCommentProduct", System.currentTimeMillis())
                // Uses the server's message, or a fixed success text when the server gives none.
                submitMessage.value = if (msg == null) "提交成功" else msg
            }
        })
    }

    fun uploadWithoutToken(context: Context?, obj: Any?, what: Int, filesBean: PicSelectEvaluateBean) {
        if (obj == null) {
            return
        }

        // The flag is set through the main-thread handler, so the LiveData is written on the main
        // thread from whichever thread this is called.
        ThreadUtils.getMainHandler().post(Runnable {
            uploading.value = true
        })
        MallApi().uploadFileDefault(context, obj, "javaweb", object : JsonCallback<FileResultBean>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                toastMessage.value = e.message ?: ""
                uploading.value = false
                // A failed upload also turns canSubmit off until checkSubmitState runs again.
                canSubmit = false
            }

            override fun onSucc(o: Any, extre: String?, msg: String?, code: Int) {
                val results = o as FileResultBean
                // Only a reply with a non-empty path updates the bean and clears the uploading
                // flag.
                if (!StringUtils.isEmpty(results.filePath)) {
                    // Any code other than REQUEST_IMAGE, REQUEST_VIDEO among them, stores the path
                    // as the video.
                    if (what == REQUEST_IMAGE) {
                        filesBean.image = results.filePath
                    } else {
                        filesBean.video = results.filePath
                    }
                    filesBean.what = what
                    selectedPic.value = filesBean
                    uploading.value = false
                }
            }
        })
    }

    /**
     * Works like uploadWithoutToken but sends uploadToken, which only loadUploadToken fills.
     */
    private fun uploadWithToken(context: Context, obj: File?, what: Int, filesBean: PicSelectEvaluateBean) {
        if (obj == null) {
            return
        }

        ThreadUtils.getMainHandler().post(Runnable {
            uploading.value = true
        })
        MallApi().uploadFileWithToken(context, uploadToken, obj, "javaweb", object : JsonCallback<FileResultBean>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                toastMessage.value = e.message ?: ""
                uploading.value = false
                canSubmit = false
            }

            override fun onSucc(o: Any, extre: String?, msg: String?, code: Int) {
                val results = o as FileResultBean
                if (!StringUtils.isEmpty(results.filePath)) {
                    if (what == REQUEST_IMAGE) {
                        filesBean.image = results.filePath
                    } else {
                        filesBean.video = results.filePath
                    }
                    filesBean.what = what
                    selectedPic.value = filesBean
                    uploading.value = false
                }
            }
        })
    }

    /**
     * Example: goods content worth 5 and files worth 5, with 2 goods comments, earn 20. With
     * deductPoints 8, productPointsLeft is 12. With usedPoints 0 and basePoints 10, the total is
     * 10 + 8 = 18 when deductPoints is not zero, and 10 + 20 = 30 otherwise.
     */
    fun updatePoints() {
        var earnPoints = 0
        if (evaluateData.productComments.isNotEmpty()) {
            earnPoints = (evaluateData.evaluationPointsRule.product.content.points + evaluateData.evaluationPointsRule.product.file.points) * (evaluateData.productComments.size)
            productPointsLeft = earnPoints - deductPoints
            // usedPoints starts at 0, and the !! fails only if something stores null in it.
            earnPoints -= usedPoints.value!!
        }

        // Worked out even when there are no goods comments, as what the service parts offer minus
        // what they have earned.
        pointsDiff = calculatePointsSum() - basePoints
        if (deductPoints != 0) {
            totalPoints.value = basePoints + deductPoints
            // Nothing in this method sets this back to false.
            pointsDeducted = true
        } else {
            totalPoints.value = basePoints + earnPoints
        }
    }

    fun loadEvaluateData(context: Context) {
        // orderId and orderNo are passed in this order; success replaces evaluateData and reports
        // true through loadingState, failure shows a toast and reports false.
        evaluateRequest?.getOrderCommentInfo(context, orderId, orderNo, object : JsonResponseCallback<NewOrderEvaluateData>(context) {
            override fun onSucc(results: NewOrderEvaluateData, extre: String?, msg: String?, code: Int) {
                evaluateData = results
                loadingState.value = true
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                ToastUtils2.show(context, e.message)
                loadingState.value = false
            }
        })
    }

    fun uploadPicture(context: Context, filesBean: PicSelectEvaluateBean) {
        // Because && binds tighter than ||, this returns for a type-2 bean that has neither a
        // video nor an image, or for a type-1 bean with no image.
        if ((filesBean.type == 2 && StringUtils.isEmpty(filesBean.video))
            && StringUtils.isEmpty(filesBean.image) || (filesBean.type == 1 && StringUtils.isEmpty(filesBean.image))
        ) {
            return
        }

        // The name is the current time in milliseconds. The image is compressed to 480 by 800
        // under that name, and the file found under the same name through PathUtil is uploaded.
        val fileName = Date().time.toString() + ".jpg"
        ImageData(Uri.parse(filesBean.image)).compress(context, 480, 800, fileName)
        if (useTokenUpload) {
            uploadWithToken(context, File(PathUtil.getFilePath(context, fileName)), REQUEST_IMAGE, filesBean)
            // After one token upload, later pictures go up without the token unless
            // setSelectingImages(true) is called again.
            useTokenUpload = false
        } else {
            // Both branches tag the upload as REQUEST_IMAGE, so the path always lands in image.
            uploadWithoutToken(context, File(PathUtil.getFilePath(context, fileName)), REQUEST_IMAGE, filesBean)
        }
    }

    fun loadUploadToken(context: Context) {
        MallApi().getUploadToken(context, object : JsonResponseCallback<UploadTokenBean>(context) {
            // A failed token request is ignored and the token keeps its previous value.
            override fun onError(call: Call, e: Exception, code: Int) {
            }

            override fun onSucc(results: UploadTokenBean, extre: String?, msg: String?, code: Int) {
                if (results.token.isNotEmpty()) {
                    uploadToken = results
                }
            }
        })
    }

    // ---- what the rating screens read and call ----

    /** The tab shown at the top (0 service, 1 goods), set as the service page scrolls. */
    var currentTab = MutableLiveData<Int>(0)
    /** The tab the user picked, which the service page scrolls to. */
    var scrollPosition = MutableLiveData<Int>()
    /** The order has been rated before: points hints are hidden. */
    private val evaluated = MutableLiveData<Boolean>(false)
    /**
     * hideIntegral and loadSuccess return the same LiveData objects as evaluated and loadingState.
     */
    val hideIntegral: MutableLiveData<Boolean> get() = evaluated
    val loadSuccess: MutableLiveData<Boolean> get() = loadingState
    private val commentPoints = MutableLiveData<Int>()
    var contentHeight = 0

    /**
     * The JvmName avoids a JVM clash with the getter that the evaluateData property already
     * generates; the three renamed getters below do the same for their properties.
     */
    @JvmName("evaluateDataOf")
    fun getEvaluateData() = evaluateData

    @JvmName("currentTabOf")
    fun getCurrentTab() = currentTab

    @JvmName("totalPointsOf")
    fun getTotalPoints() = totalPoints

    @JvmName("submitMessageOf")
    fun getSubmitMessage() = submitMessage

    fun getSelectTab() = scrollPosition

    /**
     * getDataLoaded and getLoadResult return the same loadingState, and getEvaluated and
     * getShowPoints both return evaluated.
     */
    fun getDataLoaded() = loadingState

    fun getLoadResult() = loadingState

    fun getEvaluated() = evaluated

    fun getShowPoints() = evaluated

    fun getCommentPoints() = commentPoints

    fun getErrorMsg() = toastMessage

    fun getMediaResult() = selectedPic

    fun getLoading() = uploading

    fun setPagerHeight(height: Int) {
        contentHeight = height
    }

    /**
     * The order code is stored as orderId and the type as orderNo.
     */
    fun setOrderCode(code: String) {
        orderId = code
    }

    fun setOrderType(type: String) {
        orderNo = type
    }

    fun getEvaluateType() = orderNo

    /**
     * The two requests start together, and their callbacks may arrive in either order.
     */
    fun loadData(context: Context) {
        loadEvaluateData(context)
        loadUploadToken(context)
    }

    fun submitEvaluation(context: Context) {
        submitEvaluate(context)
    }

    fun setUploading(uploading: Boolean) {
        this.uploading.value = uploading
    }

    /**
     * The flag is shared with image uploads, so it is also true while a picture is uploading.
     */
    fun isVideoUploading() = uploading.value == true

    /** Album pictures go up with the token loaded with the data. */
    fun setSelectingImages(selecting: Boolean) {
        useTokenUpload = selecting
    }

    fun processMedia(context: Context, filesBean: PicSelectEvaluateBean) {
        uploadPicture(context, filesBean)
    }

    /**
     * Always uploads without the token, and what decides whether the path is stored as the image
     * or the video.
     */
    fun uploadFile(context: Context?, obj: Any?, what: Int, filesBean: PicSelectEvaluateBean) {
        uploadWithoutToken(context, obj, what, filesBean)
    }

    /** The points the goods comments earn so far. */
    fun setAddScore(score: Int) {
        // Stored as deductPoints, which takes effect at the next updatePoints.
        deductPoints = score
    }

    fun submit() {
        updatePoints()
    }

    /** The points the service, store, standby and recommend parts earn so far. */
    fun updateTotalIntegral(points: Int) {
        // The total is worked out again each time a part reports its points.
        basePoints = points
        updatePoints()
    }

    fun updateServiceState(scored: Boolean) {
        showServiceTags = scored
    }

    fun updateAreaState(scored: Boolean) {
        showAreaTags = scored
    }

    fun updateRecommendState(scored: Boolean) {
        showRecommend = scored
    }

    fun updateStandbyState(scored: Boolean) {
        showStandby = scored
    }

    fun isEmployeeScored() = showServiceTags

    fun isAreaScored() = showAreaTags

    fun isRecommendScored() = showRecommend

    /**
     * An empty goods list counts as not scored.
     */
    fun isProductScored() = evaluateData.productComments.any { it.score > 0 }

    fun checkSubmitState() {
        // A score on any one part is enough to turn submit on.
        canSubmit = isEmployeeScored() || isAreaScored() || isRecommendScored() || isProductScored()
        submitEnabled.value = canSubmit
    }

    /** Points the service parts can still earn. */
    fun getServicePoints() = pointsDiff

    /** Points the goods comments can still earn. */
    fun getProductPoints() = productPointsLeft

    companion object {
        /**
         * Upload codes that decide whether the returned path is stored as the image or the video.
         */
        const val REQUEST_IMAGE = 0x1003001
        const val REQUEST_VIDEO = 0x1003002
    }
}
