/*
 * Empty BaseState subclass that carries no data, only its type.
 */
package com.ss.android.caijing.breadfinance.event

class ErrorState : BaseState() {
}
