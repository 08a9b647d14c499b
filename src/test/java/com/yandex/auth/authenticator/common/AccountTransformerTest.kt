package com.yandex.auth.authenticator.common

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import com.yandex.auth.authenticator.common.UrlToAccountConversionResult.Botched
import com.yandex.auth.authenticator.common.UrlToAccountConversionResult.Correct
import com.yandex.auth.authenticator.common.UrlToAccountConversionResult.UnknownType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTransformerTest {

    private fun parse(uri: String) = Uri.from(uri)!!.toAccount

    private fun account(uri: String) = (parse(uri) as Correct).value

    @Test
    fun aScannedOtpauthUriBecomesAnAccountThatIsStoredAsAUriAgain() {
        val totp = account("otpauth://totp/Acme:bob%40mail.com?secret=jbswy3dpehpk3pxp&issuer=Acme&digits=8&period=60&algorithm=sha256") as Account.Regular
        assertEquals(Login("bob@mail.com"), totp.login)
        assertEquals(Issuer("Acme"), totp.issuer)
        assertEquals(8, totp.otpLength.value)
        assertEquals(SecretKeyAlgorithm.SHA256, totp.secret.algorithm)
        assertEquals("JBSWY3DPEHPK3PXP", totp.secret.value)
        assertEquals(60L, (totp.secret.otpAlgorithm as OtpAlgorithm.Totp).period.seconds)
        assertEquals(totp, account(totp.toUriString))

        val yandex = account("otpauth://yaotp/alice?secret=AEBAGBAFAYDQQCIKBMGA2DQPCA&pin=1234&uid=42&name=Alice") as Account.Yandex
        assertEquals(Login("alice"), yandex.login)
        assertEquals(Secret.Yandex("AEBAGBAFAYDQQCIKBMGA2DQPCA", Pin("1234")), yandex.secret)
        assertEquals(4, yandex.pinLength)
        assertEquals(Uid("42"), yandex.uid)
        assertEquals("Alice", yandex.displayName)
        assertEquals(OtpLength.Yandex, yandex.otpLength)
        val again = account(yandex.toUriString) as Account.Yandex
        assertEquals(listOf(yandex.login, yandex.secret, yandex.uid, yandex.displayName, yandex.pinLength),
            listOf(again.login, again.secret, again.uid, again.displayName, again.pinLength))
    }

    @Test
    fun labelsDefaultsAndUrisThatMakeNoAccount() {
        // The issuer parameter wins over the label; the label splits on its first colon only.
        val hotp = account("otpauth://hotp/Label:bob:x?secret=JBSWY3DPEHPK3PXP&issuer=Param") as Account.Regular
        assertEquals(Issuer("Param"), hotp.issuer)
        assertEquals(Login("bob:x"), hotp.login)
        assertEquals(OtpAlgorithm.Hotp(Counter.ZERO), hotp.secret.otpAlgorithm)
        assertEquals(SecretKeyAlgorithm.SHA1, hotp.secret.algorithm)
        assertEquals(OtpLength.Default, hotp.otpLength)

        // A secret shorter than 16 symbols or not Base32 keeps login and issuer in a botched entry.
        for (secret in listOf("JBSWY3DPEHPK3PX", "JBSWY3DPEHPK3PX1")) {
            val botched = (parse("otpauth://totp/Acme:bob?secret=$secret") as Botched).account
            assertEquals(Login("bob"), botched.login)
            assertEquals(Issuer("Acme"), botched.issuer)
        }
        assertTrue(parse("otpauth://motp/bob?secret=JBSWY3DPEHPK3PXP") is UnknownType)
        assertTrue(parse("https://totp/bob?secret=JBSWY3DPEHPK3PXP") is UnknownType)

        // The manual entry check names the first fault it finds.
        assertEquals("incorrect_symbols_(1,8)", SecretValidator.validateSecret("ab1c 8"))
        assertEquals("incorrect_length_15", SecretValidator.validateSecret("jbsw y3dp ehpk 3px"))
        assertEquals(null, SecretValidator.validateSecret("jbsw y3dp ehpk 3pxp"))
    }
}
