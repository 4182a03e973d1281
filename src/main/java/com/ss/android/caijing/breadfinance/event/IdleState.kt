/*
 * Empty BaseState subclass with no data beyond its type.
 */
package com.ss.android.caijing.breadfinance.event

class IdleState : BaseState() {
}
