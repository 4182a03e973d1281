/*
 * BaseState event with no payload; its type alone is the signal.
 */
package com.ss.android.caijing.breadfinance.profile.favorite

import com.ss.android.caijing.breadfinance.event.BaseState

class FavoriteEvent : BaseState()
