package com.ss.android.caijing.breadfinance.loan

import android.os.Bundle
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.loan.fragment.LoanFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts a LoanFragment as its single fragment and stays registered on the default EventBus from
 * onCreate until onDestroy. BaseState events are delivered to onMessageEvent on the main thread,
 * where the handler body is empty.
 */
class LoanActivity : SingleFragmentActivity() {
    private var fragment: LoanFragment? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        fragment = LoanFragment()
        fragment?.let { showFragment(it) }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState){

    }
}
