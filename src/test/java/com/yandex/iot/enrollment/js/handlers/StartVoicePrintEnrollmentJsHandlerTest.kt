package com.yandex.iot.enrollment.js.handlers

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature
import com.yandex.iot.js.Promise
import com.yandex.iot.web.domain.JsApiLambda1
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class StartVoicePrintEnrollmentJsHandlerTest {

    private val settled = mutableListOf<Pair<String, Any>>()
    private val enrollments = mutableListOf<Pair<String, CompletableDeferred<Result<Unit>>>>()
    private val handler = StartVoicePrintEnrollmentJsHandler(object : VoiceEnrollmentFeature {
        override suspend fun startVoicePrint(id: String): Result<Unit> =
            CompletableDeferred<Result<Unit>>().also { enrollments += id to it }.await()
    }, UiCoroutineScope(Fragment()))

    private fun start(id: String) = handler.handle(handler.parser.parse(JsonPrimitive(id)),
        Promise(handler, JsApiLambda1 { settled += "resolve" to it }, JsApiLambda1 { settled += "reject" to it }))

    @Test
    fun onlyOneEnrollmentRunsAtATimeAndItsOutcomeSettlesThePagesPromise() {
        start("user-1")
        start("user-2")
        assertEquals(listOf("user-1"), enrollments.map { it.first })
        assertEquals(listOf("reject" to JsonPrimitive("ALREADY_STARTED")), settled)

        enrollments[0].second.complete(Result.success(Unit))
        shadowOf(Looper.getMainLooper()).idle()
        start("user-2")
        enrollments[1].second.complete(Result.failure(IllegalStateException("backend")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("reject" to JsonPrimitive("ALREADY_STARTED"), "resolve" to JsonObject(emptyMap()),
            "reject" to JsonPrimitive("UNKNOWN_ERROR")), settled)
    }
}
