/*
 * Checks, under Robolectric, the Moshi adapter for AliceProSubscriptionResponse. It reads the
 * subscription state and the upload limits for each format, and its output reads back to an equal
 * response. Absent optional counts are filled in, while a body lacking a required part is refused
 * with JsonDataException.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AliceProSubscriptionResponseTest {

    // As AliceProSubscriptionRequestExecutor builds it: Moshi finds the generated adapters by name.
    private val adapter = Moshi.Builder().build().adapter(AliceProSubscriptionResponse::class.java)

    @Test
    fun theSubscriptionStateAndFileLimitsAreReadFromTheServersAnswer() {
        // Unknown keys such as Extra are skipped, and MaxSize is larger than the Int range, so it
        // must be held as a Long.
        val response = adapter.fromJson(
            """{"Extra":[1],"AliceProState":{"AliceProEnabled":true,"Count":3,"Limit":10,"TimeLimitSec":3600},
               "FileUploadParams":{"SupportedFormatsParams":{"pdf":{"SupportMultiFileInRequest":true,"MaxSize":10485760000}}}}"""
        )!!

        assertEquals(AliceProState(true, 3, 10, 3600), response.aliceProState)
        assertEquals(mapOf("pdf" to FormatParams(true, 10485760000L)), response.fileUploadParams!!.supportedFormatsParams)
        // Writing the response and reading it back must give an equal object.
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun absentCountsDefaultAndAMissingStateOrFlagIsRefused() {
        // Keys may come in any order, and an explicit null FileUploadParams reads as null.
        val partial = adapter.fromJson("""{"AliceProState":{"Count":1,"AliceProEnabled":false},"FileUploadParams":null}""")!!
        // Limit and TimeLimitSec are absent here and take the defaults of AliceProState's
        // constructor.
        assertEquals(AliceProState(aliceProEnabled = false, count = 1), partial.aliceProState)
        assertNull(partial.fileUploadParams)
        // Explicit nulls for the three counts are accepted, so those fields are nullable.
        assertEquals(AliceProState(true, null, null, null),
            adapter.fromJson("""{"AliceProState":{"AliceProEnabled":true,"Count":null,"Limit":null,"TimeLimitSec":null}}""")!!.aliceProState)

        // In turn: no state, a null state, a state without its flag, a null flag, and upload
        // params lacking SupportedFormatsParams.
        for (body in listOf(
            """{"FileUploadParams":null}""",
            """{"AliceProState":null}""",
            """{"AliceProState":{"Count":1}}""",
            """{"AliceProState":{"AliceProEnabled":null}}""",
            """{"AliceProState":{"AliceProEnabled":true},"FileUploadParams":{}}""",
        )) {
            // The body is passed as the failure message, so a case that does not throw is named in
            // the report.
            assertThrows(body, JsonDataException::class.java) { adapter.fromJson(body) }
        }
    }
}
