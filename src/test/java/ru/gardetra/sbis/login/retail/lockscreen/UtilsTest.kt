/*
 * Checks isValidPin at its length and character limits: four digits pass, while three digits, five
 * digits, a letter or an empty string fail.
 */
package ru.gardetra.sbis.login.retail.lockscreen

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {

    @Test
    fun `a pin is exactly four digits`() {
        assertTrue(isValidPin("0123"))
        assertFalse(isValidPin("123"))
        assertFalse(isValidPin("12345"))
        assertFalse(isValidPin("12a4"))
        assertFalse(isValidPin(""))
    }
}
