/*
 * View contract for the home login screen, taken entirely from MessageView.
 */
package com.ss.android.caijing.breadfinance.login.home

import com.ss.android.caijing.breadfinance.base.MessageView

interface HomeLoginView : MessageView
