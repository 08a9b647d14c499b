package com.yandex.auth.authenticator.common

import com.yandex.auth.authenticator.models.Uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class YandexSecretManualEntryParserTest {

    @Test
    fun aYandexKeyTypedByHandGivesItsSecretPinLengthAndAccount() {
        // 16 secret bytes (the first one zero), uid 4006614090, a 4-digit pin, and the checksum.
        val parsed = YandexSecretManualEntryParser.parse("AAPYWQUZUA6FKEHOO4A42YQI6QAAAAAA53IBISRRWI")
            as YandexSecretManualEntryParser.Result.Secret2
        assertEquals("AAPYWQUZUA6FKEHOO4A42YQI6Q", parsed.secret.value)
        assertEquals(4, parsed.pinLength)
        assertEquals(Uid("4006614090"), parsed.uid)

        // A 29-character key starting with OTP is the whole secret.
        val v3 = YandexSecretManualEntryParser.parse("OTPAAPYWQUZUA6FKEHOO4A42YQI6Q")
        assertEquals("OTPAAPYWQUZUA6FKEHOO4A42YQI6Q", (v3 as YandexSecretManualEntryParser.Result.Secret3).secret.value)
    }

    @Test
    fun aMistypedOrForeignKeyIsRefused() {
        assertNull(YandexSecretManualEntryParser.parse("BAPYWQUZUA6FKEHOO4A42YQI6QAAAAAA53IBISRRWI"))
        assertNull(YandexSecretManualEntryParser.parse("AAPYWQUZUA6FKEHOO4A42YQI6QAAAAAA53IBISRRW1"))
        assertNull(YandexSecretManualEntryParser.parse("JBSWY3DPEHPK3PXP"))
    }
}
