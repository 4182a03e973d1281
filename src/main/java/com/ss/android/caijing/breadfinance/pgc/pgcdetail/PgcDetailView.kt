/*
 * Receives PgcDetailPresenter's results: showUserDetail after a full load, updateUserDetail after
 * a refresh-only load, and showError on failure.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse

interface PgcDetailView: MvpView {

    fun showUserDetail(userDetail: PgcUserDetailResponse)

    fun updateUserDetail(userDetail: PgcUserDetailResponse)

    fun showError(msg: String)

}
