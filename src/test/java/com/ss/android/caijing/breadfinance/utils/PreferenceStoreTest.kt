/*
 * Robolectric tests of PreferenceStore. obtain and getInstance return the same object, and typed
 * put and get round-trip. Removed, null-written and unset keys read as defaults rather than null,
 * and setSkipVersion is what getCancelVersionCode returns.
 */
package com.ss.android.caijing.breadfinance.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's preference store: one file, typed values, removal, the skipped update version. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @Test
    fun valuesWrittenThroughOneHandleAreReadThroughAnother() {
        val app = RuntimeEnvironment.getApplication()
        val store = PreferenceStore.obtain(app)
        // Both entry points give one object, so writes through either are seen by the other.
        assertSame(store, PreferenceStore.getInstance(app))

        store.put("key_uid", "42")
        store.put("key_is_new_toutiao_user", true)
        store.putLong("key_portfolio_pid", 7L)
        store.putInt("push_notify", 1)

        // A second obtain reads the values straight after the writes, with no separate commit step
        // in the test.
        val again = PreferenceStore.obtain(app)
        assertEquals("42", again.getString("key_uid", ""))
        assertTrue(again.getBoolean("key_is_new_toutiao_user", false))
        assertEquals(7L, again.getLong("key_portfolio_pid"))
        assertEquals(1, again.getInt("push_notify", 0))
    }

    @Test
    fun missingAndRemovedKeysReadAsDefaultsNeverNull() {
        val store = PreferenceStore.obtain(RuntimeEnvironment.getApplication())
        store.put("key_mobile", "13800000000")
        store.remove("key_mobile")
        // Even with a null default, readString returns an empty string for a removed key.
        assertEquals("", store.readString("key_mobile", null))
        store.put("key_user_name", "a")
        // Writing null clears the value, so the supplied default comes back.
        store.put("key_user_name", null as String?)
        assertEquals("none", store.getString("key_user_name", "none"))
        // getLong without a default reads 0 for a key never set.
        assertEquals(0L, store.getLong("key_never_set"))
        assertFalse(store.getBoolean("key_never_set", false))
    }

    @Test
    fun theSkippedUpdateVersionIsWhatTheUpdateCheckComparesWith() {
        val store = PreferenceStore.obtain(RuntimeEnvironment.getApplication())
        // Before any skip, the stored version reads as an empty string.
        assertEquals("", store.getCancelVersionCode())
        store.setSkipVersion("1.2.3")
        assertEquals("1.2.3", store.getCancelVersionCode())
    }
}
