package com.ss.android.caijing.breadfinance.newsdetail.view

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * Declares no members; it only types a view as an MvpView.
 */
interface NewsDetailMarkerView : MvpView {
    
}
