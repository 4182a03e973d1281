/*
 * Screen contract for reporting: show a message, hide loading, and show a success or failure
 * status with a code, optionally for a duration.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import com.bytedance.frameworks.base.mvp.e

interface ReportView : e {
    fun showMessage(msg : String)
    fun hideLoading()
    fun showStatus(success : Boolean, code: Long)
    fun showStatusWithDuration(success : Boolean, code: Long, duration : Long)
}
