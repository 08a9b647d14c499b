package com.yandex.auth.authenticator.invite

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.timer.IClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthenticationInviteParserTest {

    private val parser = AuthenticationInviteParser(object : IClock {
        override val now = Time.ZERO
    })

    private fun parse(uri: String) = parser.parse(Uri.from(uri)!!)

    @Test
    fun aScannedInviteBecomesAYandexOrAnOtherAccountToAdd() {
        val yandex = parse("otpauth://yaotp/alice?secret=AEBAGBAFAYDQQCIKBMGA2DQPCA&uid=42&track_id=t1&pin_length=5&is_team=true") as AuthenticationInvite.Yandex
        assertEquals(Login("alice"), yandex.login)
        assertEquals(Secret.Yandex("AEBAGBAFAYDQQCIKBMGA2DQPCA"), yandex.secret)
        assertEquals(listOf(Uid("42"), TrackId("t1"), 5, true), listOf(yandex.uid, yandex.trackId, yandex.pinLength, yandex.isTeam))
        assertEquals(OtpChars.alpha, yandex.chars)
        assertEquals(OtpLength.Yandex, yandex.otpLength)
        assertEquals(AccountCreationType.WITH_QR, yandex.creationType)

        val other = parse("otpauth://totp/Acme:bob?secret=jbswy3dpehpk3pxp&period=60") as AuthenticationInvite.Other
        assertEquals(Issuer("Acme"), other.issuer)
        assertEquals(Login("bob"), other.login)
        assertEquals("JBSWY3DPEHPK3PXP", other.secret.value)
        assertEquals(60L, (other.secret.otpAlgorithm as OtpAlgorithm.Totp).period.seconds)
        assertEquals(OtpLength.Default, other.otpLength)
    }

    @Test
    fun aYandexIssuerInAnRfcInviteStillMakesAYandexAccount() {
        val invite = parse("otpauth://totp/x:bob?secret=JBSWY3DPEHPK3PXP&issuer=%D0%AF%D0%BD%D0%B4%D0%B5%D0%BA%D1%81") as AuthenticationInvite.Yandex
        assertEquals(Secret.Yandex("JBSWY3DPEHPK3PXP"), invite.secret)
        assertEquals(Login("bob"), invite.login)
        assertEquals(OtpChars.digits, invite.chars)
        assertEquals(4, invite.pinLength)

        // No usable secret, or a host that is no OTP kind: no invite.
        assertNull(parse("otpauth://yaotp/alice?pin_length=4"))
        assertNull(parse("otpauth://totp/Acme:bob?secret=JBSWY3DPEHPK3PX"))
        assertNull(parse("otpauth://motp/bob?secret=JBSWY3DPEHPK3PXP"))
    }
}
