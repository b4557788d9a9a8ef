package ch999.app.UI.View

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import ch999.app.UI.R
import ch999.app.UI.helper.BeaconScanner
import com.ch999.home.view.HomeFragment
import com.ch999.home.view.ServiceFragment
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.topic.view.fragment.TopciNearByStoreFragment
import com.ch999.upgrade.UpgradeManager
import com.ch999.user.view.NewUserCenterFragment
import com.google.android.material.tabs.TabLayout
import router.Route

/**
 * The main screen: one tab per module main page (home, service, stores, me), each showing that
 * module's fragment. A module's tab is added here when its fragment comes into the build.
 * Route memberCode?code=SCANNED opens the me tab's member code and records the scanned code.
 */
@Route(value = ["memberCode"])
class MainActivity : AppCompatActivity() {

    /**
     * Tab title and the fragment it shows, in bar order.
     */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { HomeFragment() },
        "服务" to { ServiceFragment() },
        // The store finder reads its flags from an arguments Bundle; the defaults serve the tab.
        "门店" to { TopciNearByStoreFragment().apply { arguments = Bundle() } },
        "我的" to { NewUserCenterFragment() }
    )

    private lateinit var tabLayout: TabLayout
    private var memberCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabLayout = ActivityCompat.requireViewById(this, R.id.main_tabs)
        tabs.forEach { (title, _) -> tabLayout.addTab(tabLayout.newTab().setText(title)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null && tabs.isNotEmpty()) {
            showTab(0)
        } else {
            tabLayout.getTabAt(tabs.indexOfFirst { supportFragmentManager.findFragmentByTag(it.first)?.isHidden == false })?.select()
        }
        memberCode = if (savedInstanceState == null) intent.getStringExtra("code") else null
        if (memberCode != null) tabLayout.getTabAt(tabs.indexOfFirst { it.first == "我的" })?.select()
        // Once a start, after consent: the beacons near the user, and a newer version of the app.
        if (savedInstanceState == null && AgreementManager.isAgreed) {
            BeaconScanner(applicationContext).start()
            UpgradeManager.checkUpdate(this)
        }
    }

    /**
     * The me tab has its view once the activity starts and is not resumed yet, so its member code
     * checks the login on that resume.
     */
    override fun onStart() {
        super.onStart()
        val code = memberCode ?: return
        memberCode = null
        (supportFragmentManager.findFragmentByTag("我的") as? NewUserCenterFragment)?.openMemberCode(false, code)
    }

    /**
     * Each tab's fragment is created once and kept; switching hides the others.
     */
    private fun showTab(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, (title, create) ->
            val shown = supportFragmentManager.findFragmentByTag(title)
            if (index == position) {
                if (shown == null) transaction.add(R.id.main_container, create(), title) else transaction.show(shown)
            } else if (shown != null) {
                transaction.hide(shown)
            }
        }
        transaction.commit()
    }
}
