/*
 * Reads the "mobile" string and matching entries of the "connects" array from the object that b()
 * returns on a b_2 value. Each lookup first asks PatchProxy whether a patch in patchRedirect takes
 * over its method id; otherwise it runs its local body. The plain wrapper functions offer the same
 * lookups with the user passed as an argument, and @JvmName keeps every form apart on the JVM.
 */
package com.ss.android.caijing.breadfinance.login.bindphone

import com.bytedance.sdk.account.g.b_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

/**
 * Shared by all three patchable lookups in this file; the method ids 4496, 4497 and 4498 tell them
 * apart.
 */
var patchRedirect: ChangeQuickRedirect? = null

val b_2.mobile: String
    get() {
        return if (PatchProxy.isSupport(arrayOf(this), null, patchRedirect, true, 4496, arrayOf<Class<*>>(b_2::class.java), String::class.java)) {
            (PatchProxy.accessDispatch(arrayOf(this), null, patchRedirect, true, 4496, arrayOf<Class<*>>(b_2::class.java), String::class.java) as String)
        } else {
            // Yields an empty string, never null, when b() returns null; optString also gives ""
            // when the "mobile" key is absent, so callers only need to test for emptiness.
            val bindMobile = b()
            if (bindMobile != null) {
                bindMobile.optString("mobile", "") ?: ""
            } else {
                ""
            }
        }
    }

// The helpers above under the call forms the presenters use.
@JvmName("mobileOf")
fun getMobile(user: b_2): String = user.mobile

/**
 * The top-level getMobile(user), this extension and the getter of the mobile property would all
 * compile to a static getMobile(b_2) in one class, so the distinct JVM names avoid the clash while
 * Kotlin callers keep every form.
 */
@JvmName("mobileOfUser")
fun b_2.getMobile(): String = mobile

/**
 * Without its own JVM name, this wrapper would share the signature getPlatformScreenName(b_2,
 * String) with the extension below.
 */
@JvmName("platformScreenNameOf")
fun getPlatformScreenName(user: b_2, platform: String): String? = user.getPlatformScreenName(platform)

@JvmName("platformProfileImageUrlOf")
fun getPlatformProfileImageUrl(user: b_2, platform: String): String? = user.getPlatformProfileImageUrl(platform)

fun b_2.getPlatformScreenName(platform: String): String? {
    return if (PatchProxy.isSupport(arrayOf(this, platform), null, patchRedirect, true, 4497, arrayOf<Class<*>>(b_2::class.java, String::class.java), String::class.java)) {
        (PatchProxy.accessDispatch(arrayOf(this, platform), null, patchRedirect, true, 4497, arrayOf<Class<*>>(b_2::class.java, String::class.java), String::class.java)) as String?
    } else {
        var screenName: String? = null
        // Scans in order and stops at the first entry whose "platform" equals the argument. It
        // returns null when b() or the array is null or nothing matches, and "" when the match
        // lacks "platform_screen_name". getJSONObject throws JSONException if an element is not an
        // object.
        val connectArray = b()?.optJSONArray("connects")
        var i = 0;
        if (connectArray != null) {
            var connect: JSONObject
            val length = connectArray.length()
            while (i < length) {
                connect = connectArray.getJSONObject(i)
                if (connect.optString("platform") == platform) {
                    screenName = connect.optString("platform_screen_name")
                    break
                }
                i++
            }
        }
        return screenName
    }
}


/**
 * Runs the same first-match scan as getPlatformScreenName but reads "profile_image_url". For
 * example, with entries for platforms A then B, asking for B skips A and returns B's URL.
 */
fun b_2.getPlatformProfileImageUrl(platform: String): String? {
    return if (PatchProxy.isSupport(arrayOf(this, platform), null, patchRedirect, true, 4498, arrayOf<Class<*>>(b_2::class.java, String::class.java), String::class.java)) {
        (PatchProxy.accessDispatch(arrayOf(this, platform), null, patchRedirect, true, 4498, arrayOf<Class<*>>(b_2::class.java, String::class.java), String::class.java)) as String?
    } else {
        var imageUrl: String? = null
        val connectArray = b()?.optJSONArray("connects")
        var i = 0;
        if (connectArray != null) {
            var connect: JSONObject
            val length = connectArray.length()
            while (i < length) {
                connect = connectArray.getJSONObject(i)
                if (connect.optString("platform") == platform) {
                    imageUrl = connect.optString("profile_image_url")
                    break
                }
                i++
            }
        }
        return imageUrl
    }
}
