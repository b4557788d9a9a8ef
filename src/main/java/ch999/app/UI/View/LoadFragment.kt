package ch999.app.UI.View

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import ch999.app.UI.Presenter.StartupPresenter
import com.bumptech.glide.Glide
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.jiujibase.util.CustomerServiceUtils
import com.ch999.jiujibase.util.ImeiCache
import com.ch999.product.helper.ShowPlayHelper
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe

/**
 * The launcher: asks for the privacy policy, loads the start-up data, shows the splash ad for its
 * countdown, then opens MainActivity.
 */
class LoadFragment : AppCompatActivity(), ResultCallback {

    private lateinit var advLeadView: AdvLeadView
    private var presenter: StartupPresenter? = null
    private var countDownTimer: CountDownTimer? = null
    private var mainOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        advLeadView = AdvLeadView(this)
        advLeadView.hideContent()
        advLeadView.getSkipBt().visibility = View.GONE
        setContentView(advLeadView)
        BusProvider.getInstance().register(this)
        // false after a decline: the app goes on unagreed when the user chose to continue,
        // else it closes.
        AgreementManager(this) { goOn ->
            if (goOn || AgreementManager.isDisagreeContinue) loadStartupData() else finish()
        }.ensureAgreed()
    }

    private fun loadStartupData() {
        val startupPresenter = StartupPresenter(this, this)
        presenter = startupPresenter
        startupPresenter.loadCookieReportConfig(this)
        startupPresenter.loadPrivacyPolicy(this)
        startupPresenter.loadSplashData()
        startupPresenter.loadWelcomeInfo()
        // a phone set up as a store demo phone (showplaysetting) reports itself at each start
        val ppid = ShowPlayHelper.getSavedPpid()
        if (ppid.isNotEmpty()) {
            startupPresenter.reportDemoMachineStats(ImeiCache.getInstance().get(), ppid,
                ShowPlayHelper.getSavedShopId(), Build.MODEL, StringUtils.getDeviceId(this))
        }
    }

    /**
     * The splash request failed (StartupPresenter posts action 10089): go straight on.
     */
    @Subscribe
    fun onBusEvent(event: BusEvent) {
        if (event.action == 10089) {
            openMain(null)
        }
    }

    override fun onLocationPicked(img: String?, video: String?, link: String?, countDown: Int) {
        if ((img.isNullOrEmpty() && video.isNullOrEmpty()) || countDown <= 0) {
            openMain(null)
            return
        }
        if (video.isNullOrEmpty()) {
            Glide.with(this).load(img).into(advLeadView.getAdvImg())
        } else {
            // The ad's video plays over its picture, under the skip button and the details.
            val player = VideoView(this)
            (advLeadView.getAdvImg().parent as ViewGroup).addView(player, 1, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            player.setVideoPath(video)
            player.start()
        }
        if (!link.isNullOrEmpty()) {
            advLeadView.showContent()
            advLeadView.startLoop()
            advLeadView.setOnDetialClickListener { openMain(link) }
        }
        val skip = advLeadView.getSkipBt()
        skip.visibility = View.VISIBLE
        skip.text = "跳过 $countDown"
        skip.setOnClickListener { openMain(null) }
        countDownTimer = object : CountDownTimer(countDown * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                skip.text = "跳过 ${(millisUntilFinished + 999) / 1000}"
            }

            override fun onFinish() {
                openMain(null)
            }
        }.start()
    }

    override fun showError(message: String?) {
    }

    /** The chat's welcome configuration, loaded at the start for the chat to use. */
    override fun showMessage(message: String?) {
        CustomerServiceUtils.saveWelcomeInfo(message)
    }

    /**
     * Opens MainActivity once, then the ad's link on top of it when one was tapped.
     */
    private fun openMain(link: String?) {
        if (mainOpened || isFinishing) return
        mainOpened = true
        countDownTimer?.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        if (!link.isNullOrEmpty()) {
            Router.RouterBuilder().url(link).context(this).go()
        }
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        advLeadView.visibility = View.GONE
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }
}
