package com.ss.android.caijing.breadfinance.uiwidgets.utils

import android.animation.TimeInterpolator

/**
 * Easing curves for value animators, chosen by name.
 */
object Easing {
    enum class EasingOption {
        /** Starts almost still and speeds up exponentially. */
        EaseInExpo
    }

    @JvmStatic
    fun getEasingFunction(option: EasingOption): TimeInterpolator = when (option) {
        EasingOption.EaseInExpo -> TimeInterpolator { t ->
            if (t == 0f) 0f else Math.pow(2.0, 10.0 * (t - 1f)).toFloat()
        }
    }
}
