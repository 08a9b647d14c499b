package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.SecretVersion
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.otp.hmac.HmacAlgorithmArgument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class YandexKeyOtpTest {

    // As OnDemandOtpGeneratorFactory joins them for a Yandex account of secret version 1 or 2.
    private val yandexKey = OtpGenerator(OtpLength.Yandex, YandexOtpHashProcessor)

    // Bytes 1..16 in Base32: a 26-symbol secret, version 2. Expected codes computed apart from the app.
    private val secret = Secret.Yandex("AEBAGBAFAYDQQCIKBMGA2DQPCA", Pin("1234"))

    private fun code(generator: OtpGenerator, secret: Secret, counter: Long) =
        generator.generate(secret, HmacAlgorithmArgument(Counter(counter))).toString()

    @Test
    fun aYandexAccountsCodeComesFromItsSecretAndPin() {
        assertEquals(SecretVersion.V2, secret.version)
        assertEquals("lfgqwrst", code(yandexKey, secret, 0))
        assertEquals("icnerwwr", code(yandexKey, secret, 1))
        assertEquals("eypogtjw", code(yandexKey, secret, 56666666))
        assertEquals("pxclidcf", code(yandexKey, secret.withPin(Pin("4321")), 0))
    }

    @Test
    fun secretVersionsAndPinsThatCantMakeACode() {
        // Version 1 (up to 24 symbols) mixes the pin in as a number; version 3 needs no pin.
        assertEquals("olxptxit", code(yandexKey, Secret.Yandex("MVTGO2DJNJVWY3LON5YHC4TT", Pin("1234")), 0))
        val v3 = Secret.Yandex("OTPZHFMXTGNZ3H5BUOS2PKNLVWX3A")
        assertEquals(SecretVersion.V3, v3.version)
        assertEquals(SecretKeyAlgorithm.SHA1, v3.algorithm)
        assertEquals("881935", code(OtpGenerator(OtpLength.Default, RfcOtpHashProcessor), v3, 0))

        assertEquals(listOf(SecretVersion.V1, SecretVersion.V2, SecretVersion.V2, SecretVersion.V2),
            listOf("A".repeat(24), "A".repeat(26), "A".repeat(29), "A".repeat(27)).map { Secret.Yandex.versionForSecret(it) })
        assertFalse(Secret.Yandex("AEBAGBAFAYDQQCIKBMGA2DQPCA").isValid)
        assertFalse(Secret.Yandex("AEBAGBAFAYDQQCIKBMGA2DQPC1", Pin("1234")).isValid)
        assertNull(Secret.Yandex("MVTGO2DJNJVWY3LON5YHC4TT", Pin("12a4")).byteArray)
        assertSame(secret, secret.withPin(Pin("")))
        assertSame(secret, secret.withPin(Pin("12 4")))
    }
}
