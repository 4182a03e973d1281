/*
 * Screen contract for the asset presenter: show a loaded asset, or signal that none could be
 * loaded.
 */
package com.ss.android.caijing.breadfinance.asset

import com.ss.android.caijing.breadapi.response.asset.MyAsset
import com.ss.android.caijing.breadfinance.base.MessageView

interface AssetView: MessageView {
    fun showAsset(asset: MyAsset)

    fun showAssetError()

}
