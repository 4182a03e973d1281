package com.ss.android.caijing.breadapi

import android.os.Parcelable

/**
 * The CREATOR that @Parcelize generates for T. Kotlin sources cannot name that field directly, so
 * parcels written inline (writeToParcel of a nested @Parcelize object) are read back through this.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelizeCreator(): Parcelable.Creator<T> =
        T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
