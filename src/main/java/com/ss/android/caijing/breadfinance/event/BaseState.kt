package com.ss.android.caijing.breadfinance.event

open class BaseState {
}
