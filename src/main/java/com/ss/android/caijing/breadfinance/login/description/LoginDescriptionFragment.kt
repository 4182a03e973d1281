/*
 * Builds the login description screen with three throttled buttons. Close posts a LoadingState on
 * EventBus, which the host LoginDescriptionActivity answers by finishing. Back finishes the host
 * activity directly. Mobile login opens LoginActivity on top. The presenter is created through
 * createPresenter, which calls newPresenter. showError and the lifecycle hooks have empty bodies,
 * so presenter errors never reach the user.
 */
package com.ss.android.caijing.breadfinance.login.description

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.LoadingState
import com.ss.android.caijing.breadfinance.login.LoginActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import org.greenrobot.eventbus.EventBus

class LoginDescriptionFragment : BaseLoadingFragment<LoginDescriptionPresenter>(), LoginDescriptionView {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These lateinit fields are assigned only in bindViews. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeButton: ImageView
    private lateinit var backButton: ImageView
    private lateinit var mobileLoginButton: TextView

    /**
     * Delegates to newPresenter so that creation also goes through its PatchProxy check.
     */
    override fun createPresenter(context: Context): LoginDescriptionPresenter = newPresenter(context)


    fun newPresenter(context: Context): LoginDescriptionPresenter {
        return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4258, arrayOf(Context::class.java), LoginDescriptionPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4258, arrayOf(Context::class.java), LoginDescriptionPresenter::class.java) as LoginDescriptionPresenter
        } else {
            LoginDescriptionPresenter(context)
        }
    }

    override fun bindViews(view: View) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 4259, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 4259, arrayOf(View::class.java), Void.TYPE)
        } else {
            // The base class binds its own views first. Each cast below throws if the layout lacks
            // the id or uses another view type.
            super.bindViews(view)
            closeButton = view.findViewById<View>(R.id.iv_close_login) as ImageView
            backButton = view.findViewById<View>(R.id.iv_left_back) as ImageView
            mobileLoginButton = view.findViewById<View>(R.id.tv_mobile_login) as TextView
            closeButton.setThrottledClickListener {
                // Closing goes through EventBus rather than finishing here. This way any
                // registered LoginDescriptionActivity handles it, and it calls finish() without
                // the fade.
                EventBus.getDefault().post(LoadingState())
            }
            backButton.setThrottledClickListener {
                // The safe call skips finishing when the fragment is no longer attached to an
                // activity.
                activity?.finish()
            }
            mobileLoginButton.setThrottledClickListener {
                // This screen stays underneath LoginActivity. After a successful login, the host's
                // onStart check closes it when the user comes back.
                context.startActivity(LoginActivity.createIntent(context, null))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_login_description

    override fun onReady() {
    }

    /**
     * Intentionally empty apart from the patch check, so error messages from the presenter are
     * dropped.
     */
    override fun showError(i: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(i, msg), this, changeQuickRedirect, false, 4261, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(i, msg), this, changeQuickRedirect, false, 4261, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)
        } else {
        }
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 4260, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 4260, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
        }
    }

    override fun onViewReady(view: View?) {

    }
}
