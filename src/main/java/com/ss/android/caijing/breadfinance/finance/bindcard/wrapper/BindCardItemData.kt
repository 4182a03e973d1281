/*
 * Holds the texts for one input row: subtitle becomes the operation link, footer the initial input
 * text.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

class BindCardItemData(val title: String,
                       val hint: String,
                       val subtitle: String? = "",
                       val action: CheckedCallback? = null,
                       val footer: String? = "")
