/*
 * Declares a presenter for NewsDetailMarkerView that adds nothing beyond what
 * CallTrackingPresenter provides from the context.
 */
package com.ss.android.caijing.breadfinance.newsdetail.interaction

import android.content.Context
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailMarkerView

class NewsDetailExtraPresenter(context: Context) : CallTrackingPresenter<NewsDetailMarkerView>(context) {


}
