/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.ss.android.caijing.breadfinance.push

interface PushMarker {
}
