/*
 * Empty BaseState subclass that carries nothing but its type.
 */
package com.ss.android.caijing.breadfinance.event

class ReadyState : BaseState() {
}
