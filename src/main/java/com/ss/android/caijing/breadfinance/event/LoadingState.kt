/*
 * Empty BaseState subclass; only its type tells it apart.
 */
package com.ss.android.caijing.breadfinance.event

class LoadingState : BaseState() {
}
