/*
 * Identifies one favorited item by group id and content type, both empty strings by default.
 * Equality and hashing use exactly those two fields, so ids match in sets, maps and list lookups.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.feed

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class FavoriteArticleId(
        val groupId: String = "",
        val contentType: String = ""
) {

    /**
     * Combines the hashes as groupId*31 + contentType, so equal ids always give equal hashes, as
     * equals requires.
     */
    override fun hashCode(): Int {
        return if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 6091, emptyArray<Class<*>>(), Int::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 6091, emptyArray<Class<*>>(), Int::class.javaPrimitiveType) as Int
        } else groupId.hashCode() * 31 + contentType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, patchRedirect, false, 6092, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, patchRedirect, false, 6092, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        if (this === other) return true
        // null or any other type is never equal.
        if (other !is FavoriteArticleId) return false
        return groupId == other.groupId && contentType == other.contentType
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
