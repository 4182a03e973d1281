package com.ss.android.caijing.breadfinance.common.debugmode

/**
 * Posted on the EventBus when the user closes debug mode; the flag in PreferenceStore is already
 * cleared when it arrives.
 */
class CloseDebugModeEvent
