/*
 * Feeds return URLs to a new ChallengeWebCase each time and reads the boolean its result completes
 * with.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.common.url.CommonUrl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ChallengeWebCaseTest {

    /**
     * runBlocking waits on result, so processReturnUrl must complete it, or the test would never
     * finish.
     */
    private fun resultOf(returnUrl: String): Boolean = runBlocking {
        val case = ChallengeWebCase("https://passport.example/challenge", "https://passport.example/finish")
        case.processReturnUrl(CommonUrl(returnUrl))
        case.result.await()
    }

    @Test
    fun theChallengeResultIsReadFromTheReturnUrl() {
        assertEquals(true, resultOf("https://passport.example/finish?track=1&status=ok"))
        assertEquals(false, resultOf("https://passport.example/finish?status=error"))
        // Of these three, only status=error gives false; status=ok and a missing status both give
        // true.
        assertEquals(true, resultOf("https://passport.example/finish?track=1"))
    }
}
