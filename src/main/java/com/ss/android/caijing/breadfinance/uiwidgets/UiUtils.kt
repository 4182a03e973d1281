/*
 * Declares an empty class with no members, state or behavior.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

class UiUtils
