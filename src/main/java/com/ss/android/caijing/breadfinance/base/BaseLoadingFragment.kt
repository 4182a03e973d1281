/*
 * Provides a base fragment that drives one LoadingView for its loading, empty and error states,
 * tracks when the fragment becomes visible or invisible to the user, watches connectivity
 * broadcasts, and reads launch parameters from the host activity's intent. onViewCreated finds the
 * view with id loading and hides it, and the show and dismiss methods cancel any fade in progress
 * before switching its state. Resume, pause, user-visible hints and hide/show changes all go
 * through updateVisibility, which fires onBecomeVisible or onBecomeInvisible only on a real
 * transition. A Job created in onCreate and cancelled in onDestroy backs the coroutine scope on
 * the main dispatcher. Most methods and accessors first let PatchProxy dispatch a replacement
 * under their own index and run their own body only when none is supported.
 */
package com.ss.android.caijing.breadfinance.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.Logger2

import java.util.HashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 自定义的Fragment基类
 * 简化loadingView的显隐操作
 */
abstract class BaseLoadingFragment<P : com.bytedance.frameworks.base.mvp.a<*>> : com.bytedance.frameworks.a.c.b<P>(), CoroutineScope {
    companion object {
        /**
         * Redirect object handed to every PatchProxy check of this class, including the listener
         * and receiver objects created inside it; LoadingRetryTask keeps its own.
         */
        var patchRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Built anew on each read from the current job plus the main dispatcher, so coroutines
     * launched in this scope run on the main thread and are cancelled by job.cancel() in
     * onDestroy; swapping job only affects launches made after the swap.
     */
    override val coroutineContext: CoroutineContext
        get() = if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1917, arrayOf(), CoroutineContext::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1917, arrayOf(), CoroutineContext::class.java) as CoroutineContext} else {
            job + kotlinx.coroutines.Dispatchers.Main}

    override fun getContext(): Context {
        return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1915, arrayOf(), Context::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1915, arrayOf(), Context::class.java) as Context
        } else {
            // The non-null assertion makes this a precondition: calling it while the fragment has
            // no host throws instead of returning null.
            super.getContext()!!
        }
    }

    private var loadingView: LoadingView? = null
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * Last state reported through onBecomeVisible or onBecomeInvisible; updateVisibility compares
     * against it so each hook fires once per transition.
     */
    private var userVisible = false
    /**
     * Network type seen in onCreate or at the last broadcast that changed it; the receiver reads
     * it, so broadcasts must only arrive after onCreate or the lateinit read throws.
     */
    private lateinit var lastNetState: NetworkUtils.NetworkType
    fun onUserVisibilityChanged(isVisibleToUser: Boolean) {}
    /**
     * Reflects the last reported transition, not the raw userVisibleHint; a hinted but not yet
     * resumed fragment reads false here.
     */
    val isVisibleToUser: Boolean
        get() {
            return userVisible
        }

    /**
     * Wall-clock millis of the latest onBecomeVisible call, 0 until the first one; overrides of
     * that hook must call super to keep it updated.
     */
    var visibleStartTime: Long = 0
        private set
    var invisibleStartTime: Long = 0
        private set

    private var viewCache: HashMap<*, *>? = null

    /**
     * Replaced in onCreate when no longer active, which after the cancel in onDestroy gives a
     * re-created fragment a fresh job.
     */
    var job: Job = Job()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, patchRedirect, false, 1916, arrayOf<Class<*>>(Job::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, patchRedirect, false, 1916, arrayOf<Class<*>>(Job::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, patchRedirect, false, 1919, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, patchRedirect, false, 1919, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(savedInstanceState)
            // A cancelled Job cannot be reused, so without this swap every coroutine launched
            // after a return from onDestroy would be cancelled at once.
            if (!job.isActive)
                job = Job()
            // Baseline for the network receiver: the first broadcast only counts as a change if
            // its type differs from the one at creation.
            lastNetState = NetworkUtils.getNetworkType(context)
            Logger2.info("lifecycle", "${javaClass.simpleName}  onCreate")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, patchRedirect, false, 1920, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, patchRedirect, false, 1920, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            // Subclass layouts are expected to hold a LoadingView with id loading; if none is
            // found, loadingView stays null and every show and dismiss call does nothing to the
            // screen.
            loadingView = view.findViewById(R.id.loading)
            // Hidden here whatever the layout declares, so the view only appears once a show
            // method is called.
            loadingView?.visibility = View.GONE
            super.onViewCreated(view, savedInstanceState)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, patchRedirect, false, 1921, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, patchRedirect, false, 1921, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
        } else {
            // The hint is stored first because updateVisibility reads userVisibleHint back.
            super.setUserVisibleHint(isVisibleToUser)
            updateVisibility()
        }
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1922, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1922, arrayOf(), Void.TYPE)
        } else {
            super.onStart()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onStart")
        }
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1923, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1923, arrayOf(), Void.TYPE)
        } else {
            super.onResume()
            // Re-evaluated after super.onResume, so a fragment whose hint is already true is
            // reported visible on resume.
            updateVisibility()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onResume")
        }
    }

    override fun onPause() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1924, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1924, arrayOf(), Void.TYPE)
        } else {
            super.onPause()
            // Same check on pause, so once the fragment no longer reports resumed it is reported
            // invisible even with its hint still true.
            updateVisibility()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onPause")
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1925, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1925, arrayOf(), Void.TYPE)
        } else {
            super.onStop()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onStop")
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1926, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1926, arrayOf(), Void.TYPE)
        } else {
            super.onDestroyView()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onDestroyView")
            // Empties the cache map without dropping it, after the view has been destroyed.
            clearViewCache()
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1927, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1927, arrayOf(), Void.TYPE)
        } else {
            super.onDestroy()
            // Cancels every coroutine launched through coroutineContext; onCreate swaps in a new
            // Job if the fragment is created again.
            job.cancel()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onDestroy")
        }
    }

    /**
     * Run by updateVisibility only on a transition to visible, meaning resumed with the hint true;
     * it records the time before subclass code that calls super.
     */
    open fun onBecomeVisible() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1928, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1928, arrayOf(), Void.TYPE)
        } else {
            visibleStartTime = System.currentTimeMillis()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onVisible")

        }
    }


    /**
     * Counterpart run only on a transition from visible; records invisibleStartTime, so overrides
     * should call super.
     */
    open fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1929, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1929, arrayOf(), Void.TYPE)
        } else {
            invisibleStartTime = System.currentTimeMillis()
            Logger2.info("lifecycle", "${javaClass.simpleName}  onInvisible")

        }
    }

    /**
     * Called on the main thread by the network receiver for every change of network type,
     * including changes to and from NONE, and always before onNetworkLost.
     */
    open fun onNetworkChanged() {

    }

    /**
     * Called right after onNetworkChanged only when the new type is NONE: WIFI to NONE fires both
     * hooks, NONE to MOBILE fires only onNetworkChanged.
     */
    open fun onNetworkLost() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (hidden) 1 else 0).toByte()), this, patchRedirect, false, 1930, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (hidden) 1 else 0).toByte()), this, patchRedirect, false, 1930, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
        } else {
            super.onHiddenChanged(hidden)
            // Maps hide and show transactions onto the user-visible hint, so a hidden fragment
            // goes through the same visibility tracking as a hint change.
            setUserVisibleHint(!hidden)
        }
    }

    private fun updateVisibility() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1931, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1931, arrayOf(), Void.TYPE)
        } else {
            // Example: hint true, then onResume turns userVisible from false to true and fires
            // onBecomeVisible; a second setUserVisibleHint(true) changes nothing;
            // onHiddenChanged(true) sets the hint false, turns userVisible back to false and fires
            // onBecomeInvisible.
            if (isResumed && userVisibleHint) {
                if (!userVisible) {
                    userVisible = true
                    onBecomeVisible()
                }
            } else if (userVisible) {
                userVisible = false
                onBecomeInvisible()
            }
        }
    }

    open fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1947, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1947, arrayOf(), Void.TYPE)
        } else {
            viewCache?.let {
                it.clear()
            }
        }
    }

    /**
     * Registers the single lazily created receiver on the host activity for connectivity
     * broadcasts; when the fragment is not added or has no activity, nothing is registered.
     */
    fun registerNetworkReceiver() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1932, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1932, arrayOf(), Void.TYPE)
        } else {
            val filter = IntentFilter()
            // This string is the value of ConnectivityManager.CONNECTIVITY_ACTION, the action
            // onReceive checks for.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            if (isAdded){
                val activity = activity
                if (activity != null){
                    activity.registerReceiver(networkReceiver, filter)
                }
            }
        }
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, which the catch prints and swallows; the call is skipped once the fragment is no
     * longer added, so it has to run before detach to take effect.
     */
    fun unregisterNetworkReceiver() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1933, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1933, arrayOf(), Void.TYPE)
        } else {
            if (isAdded){
                try {
                    val activity = activity
                    if (activity != null){
                        activity.unregisterReceiver(networkReceiver)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Hides whichever loading, error or empty state is shown; with animate the fade's end listener
     * hides and resets the view, without it both happen at once.
     */
    fun dismissAllAbnormalViews(animate: Boolean = true) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (animate) 1 else 0).toByte()), this, patchRedirect, false, 1934, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (animate) 1 else 0).toByte()), this, patchRedirect, false, 1934, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
        } else {

            // Stops a fade already running so two fades never overlap on the same view.
            cancelLoadingAnimation()
            if (loadingView != null) {
                if (animate) {
                    var adapter: AnimatorListenerAdapter = object :AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator?) {
                            if (PatchProxy.isSupport(arrayOf(animation), this, patchRedirect, false, 1948, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(animation), this, patchRedirect, false, 1948, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)
                            } else {
                                super.onAnimationEnd(animation)
                                loadingView?.let { it.visibility = View.GONE }
                                loadingView?.let { it.reset() }
                                // Cleared on end so a later cancelLoadingAnimation finds nothing
                                // to cancel.
                                loadingAnimator = null

                            }
                        }
                    }
                    loadingAnimator = AnimatorUtils.fadeOut(loadingView!!, adapter = adapter, endAlpha = loadingView!!.alpha)
                } else {
                    loadingView?.let { it.visibility = View.GONE }
                    loadingView?.let { it.reset() }
                }
            }
        }
    }

    private fun cancelLoadingAnimation() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1935, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1935, arrayOf(), Void.TYPE)
        } else {
            // Android animators also call onAnimationEnd when a started animation is cancelled, so
            // this runs the fade's listener, hiding and resetting the view, before the caller sets
            // a new state.
            if (loadingAnimator != null) {
                loadingAnimator?.cancel()
                loadingAnimator = null
            }
        }
    }

    /**
     * Lookup order: an intent extra wins, then the data URI's query parameter, then defaultValue;
     * with no extra and a data URI whose query is code=600, getStringParam("code") gives "600",
     * and an extra holding null gives defaultValue.
     */
    fun getStringParam(param: String, defaultValue: String = ""): String {
        return if (PatchProxy.isSupport(arrayOf(param, defaultValue), this, patchRedirect, false, 1936, arrayOf<Class<*>>(String::class.java, String::class.java), String::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param, defaultValue), this, patchRedirect, false, 1936, arrayOf<Class<*>>(String::class.java, String::class.java), String::class.java) as String
        } else {
            activity?.intent?.let {
                if (it.hasExtra(param)) {
                    return it.getStringExtra(param) ?: defaultValue
                } else if (it.data != null) {
                    return it.data.getQueryParameter(param) ?: defaultValue
                }
            }
            return defaultValue
        }
    }


    fun getIntParam(param: String, defaultValue: Int): Int {
        return if (PatchProxy.isSupport(arrayOf(param, defaultValue), this, patchRedirect, false, 1937, arrayOf<Class<*>>(String::class.java, Int::class.java), Int::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param, defaultValue), this, patchRedirect, false, 1937, arrayOf<Class<*>>(String::class.java, Int::class.java), Int::class.java) as Int
        } else {
            activity?.intent?.let {
                if (it.hasExtra(param)) {
                    // The activity's intent is the router SDK's wrapper (LifecycleActivity.getIntent),
                    // whose typed reads parse a text extra, as the router hands a link's "12" on. An
                    // extra that does not parse, or of another type, gives defaultValue, and the query
                    // string is then not consulted.
                    return it.getIntExtra(param, defaultValue)
                } else if (it.data != null) {
                    val value = it.data.getQueryParameter(param)
                    try {
                        // parseInt throws for null as well as for non-numeric text, so a missing
                        // key such as page and a value such as page=abc both fall through to
                        // defaultValue, while page=3 gives 3.
                        return java.lang.Integer.parseInt(value)
                    } catch (e: Exception) {
                    }
                }
            }
            return defaultValue
        }
    }


    /**
     * Same lookup order as getIntParam; the query value goes through Long.parseLong, so 9000000000
     * parses here although parseInt would throw on it and give the int default.
     */
    fun getLongParam(param: String, defaultValue: Long): Long {
        return if (PatchProxy.isSupport(arrayOf(param, defaultValue), this, patchRedirect, false, 1938, arrayOf<Class<*>>(String::class.java, Long::class.java), Long::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param, defaultValue), this, patchRedirect, false, 1938, arrayOf<Class<*>>(String::class.java, Long::class.java), Long::class.java) as Long
        } else {
            activity?.intent?.let {
                if (it.hasExtra(param)) {
                    return it.getLongExtra(param, defaultValue)
                } else if (it.data != null) {
                    val value = it.data.getQueryParameter(param)

                    try {
                        return java.lang.Long.parseLong(value)
                    } catch (e: Exception) {
                    }
                }
            }
            return defaultValue
        }
    }

    fun getBooleanParam(param: String, defaultValue: Boolean): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(param, (if (defaultValue) 1 else 0).toByte()), this, patchRedirect, false, 1939, arrayOf<Class<*>>(String::class.java, Boolean::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(param, (if (defaultValue) 1 else 0).toByte()), this, patchRedirect, false, 1939, arrayOf<Class<*>>(String::class.java, Boolean::class.java), Boolean::class.java) as Boolean
        } else {
            activity?.intent?.let {
                if (it.hasExtra(param)) {
                    return it.getBooleanExtra(param, defaultValue)
                } else if (it.data != null) {
                    try {
                        // Uri.getBooleanQueryParameter gives defaultValue for an absent key, false
                        // for "false" or "0" in any case, and true for any other value, including
                        // an empty one; the catch also covers opaque URIs, whose query access
                        // throws UnsupportedOperationException.
                        return it.data.getBooleanQueryParameter(param, defaultValue)
                    } catch (e: Exception) {
                    }

                }
            }
            return defaultValue
        }
    }

    /**
     * 显示加载View
     */
    fun showLoadingView(mode: LoadingView.Mode = LoadingView.Mode.SHIMMER) {
        if (PatchProxy.isSupport(arrayOf(mode), this, patchRedirect, false, 1940, arrayOf<Class<*>>(LoadingView.Mode::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(mode), this, patchRedirect, false, 1940, arrayOf<Class<*>>(LoadingView.Mode::class.java), Void.TYPE)
        } else {
            // Cancelling first matters: the running fade's end listener sets the view GONE and
            // resets it, and that has to happen before the view is made visible here, not after.
            cancelLoadingAnimation()
            loadingView?.let { it.visibility = View.VISIBLE }
            loadingView?.let { it.showLoading(mode) }
        }
    }

    /**
     * Overridable variant that puts the view into its empty state through showEmpty without
     * setting any text, unlike showEmptyView.
     */
    open fun showLoading() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1943, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1943, arrayOf(), Void.TYPE)
        } else {
            cancelLoadingAnimation()
            loadingView?.let { it.visibility = View.VISIBLE }
            loadingView?.let { it.showEmpty() }
        }
    }

    /**
     * 显示错误View
     * @param callback [Handler.Callback] 点击刷新View的回调
     */
    fun showErrorView(callback: Handler.Callback) {
        if (PatchProxy.isSupport(arrayOf(callback), this, patchRedirect, false, 1941, arrayOf<Class<*>>(Handler.Callback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(callback), this, patchRedirect, false, 1941, arrayOf<Class<*>>(Handler.Callback::class.java), Void.TYPE)
        } else {
            // Cancels a pending fade before the view is made visible, for the same reason as in
            // showLoadingView.
            cancelLoadingAnimation()
                loadingView?.let {
                    it.visibility = View.VISIBLE
                    it.setErrorCallback(callback)
                    // The error callback is set first in both branches; if NetworkUtils.c on the
                    // view's context returns true the error state shows at once, otherwise it is
                    // posted to show 200 ms later.
                    if (NetworkUtils.c(it.context)) {
                        it.showError()
                    } else {
                        // The posted task is not removed by the other show or dismiss methods, so
                        // when it runs it shows the error state even if another state was chosen
                        // in between.
                        it.postDelayed(LoadingRetryTask(it), 200)
                    }
                }
        }
    }

    /**
     * 显示空View
     * @param text 显示的文本
     */
    fun showEmptyView(text: String) {
        if (PatchProxy.isSupport(arrayOf(text), this, patchRedirect, false, 1942, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(text), this, patchRedirect, false, 1942, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            cancelLoadingAnimation()

            // The text is set before showEmpty so the empty state appears with it.
            loadingView?.let {
                it.visibility = View.VISIBLE
                it.setEmptyText(text)
                it.showEmpty()
            }
        }
    }

    fun onReloadRequested() {

    }
    /**
     * Every read returns the same lazily created receiver, so registerNetworkReceiver and
     * unregisterNetworkReceiver act on one instance.
     */
    private val networkReceiver: BroadcastReceiver
        get() = if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1918, arrayOf(), BroadcastReceiver::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1918, arrayOf(), BroadcastReceiver::class.java) as BroadcastReceiver
        } else {
            networkReceiverDelegate.value
        }
    /**
     * Created on first use, normally the first registerNetworkReceiver call; Kotlin's default lazy
     * is synchronized, so concurrent first reads still yield one receiver.
     */
    private val networkReceiverDelegate = lazy {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1949, arrayOf(), BroadcastReceiver::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1949, arrayOf(), BroadcastReceiver::class.java) as BroadcastReceiver
        } else {
            object : BroadcastReceiver(){
                override fun onReceive(context: Context, intent: Intent) {
                    if (PatchProxy.isSupport(arrayOf(context, intent), this, patchRedirect, false, 1950, arrayOf<Class<*>>(Context::class.java, Intent::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(context, intent), this, patchRedirect, false, 1950, arrayOf<Class<*>>(Context::class.java, Intent::class.java), Void.TYPE)
                    } else {
                        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                            val state = NetworkUtils.getNetworkType(context)
                            // Only a change of type counts: repeated broadcasts with the same
                            // type, such as NONE then NONE, fire nothing, and lastNetState is
                            // updated only after both hooks have run.
                            if (lastNetState != state) {
                                onNetworkChanged()
                                if (state == NetworkUtils.NetworkType.NONE) onNetworkLost()
                                lastNetState = state
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Runnable posted by showErrorView that later puts the given view into its error state; it
     * checks its own patchRedirect rather than the outer class's.
     */
    internal class LoadingRetryTask( private val view: LoadingView) : Runnable{
        override fun run() {
            if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1951, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1951, arrayOf(), Void.TYPE)
            } else {
                view.showError()
            }
        }

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

    }

}
