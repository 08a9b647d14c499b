/*
 * Checks, under Robolectric, how DataProtectionManager keeps the protection type and master
 * password in a Vault, so that a new manager over the same Vault reads them back. Each newManager
 * call stands for a fresh start. The tests cover setting and checking a password, switching device
 * protection off, password length limits, and reset.
 */
package com.yandex.auth.authenticator.security

import com.yandex.auth.authenticator.storage.Vault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DataProtectionManagerTest {

    // Built as the storage and security modules build it; a new instance stands for the next run of the app.
    private fun newManager() = DataProtectionManager(DataProtectionDataSource(Vault(RuntimeEnvironment.getApplication(), "accounts")))

    /**
     * Fails at once if the text is not an allowed password.
     */
    private fun password(text: String) = MasterPassword.from(text)!!

    @Test
    fun aMasterPasswordGuardsTheAuthenticatorAcrossRuns() {
        // Setting only a master password gives device plus password protection on the next run.
        newManager().setMasterPassword(password("2468"))

        val next = newManager()
        assertTrue(next.currentDataProtectionType is DataProtectionType.DeviceAndMasterPassword)
        assertTrue(next.isPasswordCorrect(password("2468")))
        assertFalse(next.isPasswordCorrect(password("1357")))
        // The length of the password is exposed, here 4.
        assertEquals(4, next.currentMasterPasswordLength)

        // Turning device protection off leaves the master password alone, and it still checks on
        // the next run.
        next.setDeviceProtection(false)
        val third = newManager()
        assertTrue(third.currentDataProtectionType is DataProtectionType.MasterPassword)
        assertTrue(third.isPasswordCorrect(password("2468")))
    }

    @Test
    fun passwordLimitsAndTurningProtectionOff() {
        // Passwords run from 4 to 16 characters, so lengths 3 and 17 give null.
        assertNull(MasterPassword.from("123"))
        assertEquals(16, MasterPassword.from("1234567890123456")!!.length)
        assertNull(MasterPassword.from("12345678901234567"))

        val manager = newManager()
        assertFalse(manager.hasBeenSetAnyType)
        // With nothing set, any password is wrong.
        assertFalse(manager.isPasswordCorrect(password("0000")))
        // Switching device protection off while nothing is set throws.
        assertThrows(IllegalStateException::class.java) { manager.setDeviceProtection(false) }

        manager.setMasterPassword(password("0000"))
        // Replacing the password with device protection leaves DeviceOnly, which still counts as
        // set.
        manager.replaceMasterPasswordWithDeviceProtection()
        assertSame(DataProtectionType.DeviceOnly, newManager().currentDataProtectionType)
        assertTrue(newManager().hasBeenSetAnyType)

        // reset clears the stored setting for later runs as well.
        manager.reset()
        assertFalse(newManager().hasBeenSetAnyType)
    }
}
