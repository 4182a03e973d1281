/*
 * Hosts the app's bottom-tab shell: a pager whose pages come from MainPagerAdapter, kept in step
 * with a TabLayout whose tabs get custom views with active and inactive icons. The onInitData,
 * onInitViews and onInitListeners hooks build it, and onInitListeners reads the lateinit
 * pagerAdapter, so onInitData must run first. Deep links with the app scheme pick a page, both at
 * startup and through onNewIntent. The activity also registers a VideoPlayReporter on its
 * VideoContext, a local broadcast that ends the process, a storage permission request and a double
 * back press to exit.
 */
package com.ss.android.caijing.breadfinance.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.Process
import android.support.annotation.DrawableRes
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.router.annotation.RouteUri
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.constants.OfflineWebCache
import com.ss.android.caijing.breadfinance.home.fragment.HomeFragment
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.update.UpdateHelper
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.videoshop.VideoPlayReporter
import com.ss.android.caijing.stock.env.permission.PermissionHelper
import com.ss.android.videoshop.a.l
import com.ss.android.videoshop.context.VideoContext
import org.jetbrains.anko.p

@RouteUri
class MainActivity : LifecycleActivity() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: SlidableViewPager
    private lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at zero
     * puts the first press outside the 2000 ms window.
     */
    private var lastBackPressTime: Long = 0

    private var videoContext: VideoContext? = null
    private var videoListener: VideoPlayReporter? = null

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // Drops the support library's saved fragment state before super restores it, so the
        // pager's fragments are not rebuilt from a saved bundle.
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets a new intent reach an existing instance and switch pages; getIntent is not replaced
        // here.
        handleIntentRoute(intent)
    }

    override fun onInitData() {
        pagerAdapter = MainPagerAdapter(supportFragmentManager, this)
        try {
            // Failures from the update check or the user refresh are swallowed so startup goes on.
            UpdateHelper.getInstance().checkUpdates()
            AccountManager.from(this).refreshUserInfo()
        } catch (t: Throwable) {

        }
    }

    override fun onInitViews() {
        tabLayout = findViewById<View>(R.id.bottom_tab_layout) as TabLayout
        viewPager = findViewById<View>(R.id.view_pager) as SlidableViewPager
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onInitListeners() {
        viewPager.adapter = pagerAdapter
        // The limit equals the page count, so the pager keeps every page attached.
        viewPager.offscreenPageLimit = pagerAdapter.count
        // Swiping is off, so pages change only through tab selection or deep links.
        viewPager.setPagingEnabled(false)
        tabLayout.setupWithViewPager(viewPager)
        // Runs after setupWithViewPager, which creates the tabs from the adapter; custom views can
        // only be attached once those tabs exist.
        setupTabs()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the current tab again scrolls the home page to the top, if it is the current
            // page.
            override fun onTabReselected(tab: TabLayout.Tab) {
                refreshHomeFragment()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, false)
                // Only the fragment at the selected position gets a true visibility hint.
                for (i in 0 until tabLayout.tabCount) {
                    pagerAdapter.getItem(i).userVisibleHint = (i == tab.position)
                }
                selectTab(tab.position)
                DeviceIdUtils.sendEvent("bottom_tab_switch", "tab_name" to pagerAdapter.getTabTitles()[tab.position])
            }
        })
        // The launch intent is routed here, after the tabs exist, because selectPage reads them.
        handleIntentRoute(intent)
        // 通过修改flag来设置DecorView的显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0)
                // This assignment replaces the flags set above, so on M and later only
                // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN stay set, over a white status bar.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_status_bar), 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        setStatusBarEnabled(false)
        l.a(BreadApplication.getInstance())
        // 初始化VideoContext
        videoContext = VideoContext.a(this)
        // 注册视频播放生命周期监听器
        if (videoListener == null) {
            videoListener = VideoPlayReporter()
        }
        videoContext?.a(videoListener)
        registerExitReceiver()
        requestStoragePermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoContext?.b(videoListener)
        unregisterExitReceiver()
    }

    private fun setupTabs() {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.also {
                val tabView = pagerAdapter.createTabView(i)
                tab.customView = tabView
                tab.customView?.also {
                    // The tab's own view, the custom view's parent, is tagged with its index.
                    val tabCustomView = it.parent as View
                    tabCustomView.tag = i
                }
                tab.customView?.also { tab.customView?.layoutParams?.also { tabNav -> tabNav.height = p.a(this, 50) } }
                // Tab 0 starts with its active icon; selectTab(0) below also gives it the selected
                // text color.
                val icon = if (i == 0) pagerAdapter.getActiveIconRes(i) else pagerAdapter.getInactiveIconRes(i)
                updateTabStyle(tab, icon)
            }
        }
        selectTab(0)
    }

    private fun handleIntentRoute(intent: Intent?) {
        intent?.dataString?.let {
            val uri = Uri.parse(it)
            if (uri.scheme == getString(R.string.scheme)) {
                if (!uri.host.isNullOrEmpty()) {
                    // For "<scheme>://native/wealth" the host is "native" and the path "/wealth",
                    // giving "//native/wealth" and page 1; a query string is not part of the path,
                    // and any other key changes nothing.
                    when ("//" + uri.host + uri.path) {
                        "//native/home" -> selectPage(0)
                        "//native/wealth" -> selectPage(1)
                        "//native/mine" -> selectPage(2)
                    }
                }
            }
        }
    }

    private fun refreshTabStyles() {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val iconRes = pagerAdapter.getInactiveIconRes(i)
            // Throws if a tab index has no tab.
            updateTabStyle(tab!!, iconRes)
        }
    }

    /**
     * isActive defaults to false, so callers get the unselected text color unless they pass true.
     */
    private fun updateTabStyle(it: TabLayout.Tab, @DrawableRes iconRes: Int, isActive: Boolean = false) {
        // 更换底部 icon 为新 icon
        it.customView?.let { customView ->
            val imageView = customView.findViewById<View>(R.id.iv_title) as ImageView
            imageView.setImageDrawable(customView.resources.getDrawable(iconRes))
            val textView = customView.findViewById<View>(R.id.tv_title) as TextView
            if (isActive) {
                textView.setTextColor(ContextCompat.getColor(customView.context, R.color.text_homepage_bottom_tab_selected))
            } else {
                textView.setTextColor(ContextCompat.getColor(customView.context, R.color.text_homepage_bottom_tab_unselected))
            }
        }
    }

    private fun selectPage(position: Int) {
        viewPager.setCurrentItem(position, false)
        val tab = tabLayout.getTabAt(position)
        // If the tab is already selected, TabLayout reports a reselection instead, which runs
        // refreshHomeFragment.
        tab?.select()
        selectTab(position)
    }

    private fun selectTab(position: Int) {
        // All tabs are reset to inactive first, so exactly the tab at position ends up styled
        // active.
        refreshTabStyles()
        val tab = tabLayout.getTabAt(position)
        val iconRes = pagerAdapter.getActiveIconRes(position)
        updateTabStyle(tab!!, iconRes, true)
    }


    override fun onResume() {
        super.onResume()
        try {
            // Updates run only if the cache instance already exists; errors are printed, not
            // rethrown.
            OfflineWebCache.peekInstance()?.also { it.checkUpdates() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestStoragePermission() {
        // With the permission already held, config starts at once; otherwise it waits for the
        // callback.
        if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initAppConfig()
        } else {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val deniedTip = ""
            PermissionHelper.getInstance().requestPermissions(this,
                    1,
                    arrayOf(permission), arrayOf(deniedTip),
                    object : PermissionHelper.PermissionCallback {
                        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                            // permissions and grantResults are parallel arrays; initAppConfig runs
                            // only when the storage entry was granted.
                            var i = 0
                            val len = permissions.size
                            while (i < len) {
                                val per = permissions[i]
                                val grantRes = grantResults[i]
                                // storage permission
                                if (per == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                                    if (grantRes == PackageManager.PERMISSION_GRANTED) {
                                        initAppConfig()
                                    }
                                }
                                i++
                            }
                        }
                    })
        }
    }

    private fun initAppConfig() {
        try {
            OfflineWebCache.peekInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only when the result stored as isFullScreen is false does back go to the
            // double-press exit; otherwise the default handling runs.
            val isFullScreen = VideoContext.a(this).d()
            if (!isFullScreen) {
                handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        // With lastBackPressTime at 10000, a press at 11500 is 1500 ms later and finishes; a press
        // at 12500 is 2500 ms later, so it shows the toast again, restarts the window and scrolls
        // home to the top.
        if (currentTime - lastBackPressTime > 2000) {
            CenterToast.showToast(this, getString(R.string.exit_after_another_press))
            lastBackPressTime = System.currentTimeMillis()
            refreshHomeFragment()
        } else {
            finish()
        }
    }

    private fun refreshHomeFragment() {
        // Does nothing unless the current page is a HomeFragment.
        val currentIndex = viewPager.currentItem
        val currentFragment = pagerAdapter.getItem(currentIndex)
        if (currentFragment is HomeFragment) {
            currentFragment.backToTop()
        }
    }

    private fun registerExitReceiver() {
        val intentFilter = IntentFilter()
        // Only local broadcasts with this exact action reach exitReceiver.
        intentFilter.addAction("com.ss.android.caijing.breadfinance.action.exit_app")
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, intentFilter)
    }

    private fun unregisterExitReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver)
    }

    inner class ExitReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ends this app's own process at once, whatever the intent carries.
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * One instance is shared, so unregisterExitReceiver removes the same object that was
     * registered; it is created during construction, before onCreate registers it.
     */
    private val exitReceiver: ExitReceiver = ExitReceiver()
}
