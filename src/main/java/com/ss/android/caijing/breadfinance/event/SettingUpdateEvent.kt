package com.ss.android.caijing.breadfinance.event

/**
 * Posted on the event bus when the app's settings have changed, so open settings screens redraw.
 */
class SettingUpdateEvent : BaseState()
