/*
 * View contract for the description screen; it only inherits MessageView's members.
 */
package com.ss.android.caijing.breadfinance.login.description

import com.ss.android.caijing.breadfinance.base.MessageView

interface LoginDescriptionView : MessageView {
}
