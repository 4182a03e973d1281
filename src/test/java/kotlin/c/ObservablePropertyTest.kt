/*
 * Tests a delegated Int property on b_2 whose a override accepts only positive values and whose b
 * override logs each change as old->new.
 */
package kotlin.c

import kotlin.reflect.KProperty
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservablePropertyTest {
    private val changes = mutableListOf<String>()

    private inner class Positive(initial: Int) : b_2<Int>(initial) {
        override fun a(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue > 0
        override fun b(property: KProperty<*>, oldValue: Int, newValue: Int) { changes += "$oldValue->$newValue" }
    }

    private var value: Int by Positive(1)

    @Test
    fun vetoedValueIsNotStoredAndNotReported() {
        value = 5
        value = -3
        // After -3 is refused, the property keeps 5 and the log holds only the first change.
        assertEquals(5, value)
        assertEquals(listOf("1->5"), changes)
    }
}
