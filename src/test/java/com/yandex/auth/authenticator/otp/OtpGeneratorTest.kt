/*
 * Checks, under Robolectric, that OtpGenerator, built with the default length and
 * RfcOtpHashProcessor, turns a counter-based secret and a counter into fixed six-digit codes.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.otp.hmac.HmacAlgorithmArgument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class OtpGeneratorTest {

    // "12345678901234567890" in Base32: the secret of RFC 4226's test values.
    private val secret = Secret.Rfc("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", OtpAlgorithm.Hotp())

    @Test
    fun countsOneTimePasswordsAsRfc4226Does() {
        // The default length gives six digits, as each expected code shows.
        val generator = OtpGenerator(OtpLength.Default, RfcOtpHashProcessor)

        // Counters 0, 1 and 9 are each checked against a fixed code, so the same secret must give
        // a different code for each counter.
        assertEquals("755224", generator.generate(secret, HmacAlgorithmArgument(Counter(0))).toString())
        assertEquals("287082", generator.generate(secret, HmacAlgorithmArgument(Counter(1))).toString())
        assertEquals("520489", generator.generate(secret, HmacAlgorithmArgument(Counter(9))).toString())
    }
}
