package ru.yandex.mt.network

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class OkNetworkRequestTest {

    private val sent = mutableListOf<Request>()

    // Answers every call itself, so nothing leaves the machine.
    private fun client(code: Int) = OkHttpClient.Builder().addInterceptor { chain ->
        sent += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
            .body("answer".toByteArray().toResponseBody()).build()
    }.build()

    @Test
    fun aTextValueIsPostedAsUtf8JsonWithItsQueryAndTheAnswerIsReturned() {
        val request = OkNetworkRequest(client(200), "https://translate.example/api?srv=app")
        request.addQueryParam("ru", "lang")
        request.addQueryParam(null, "hint")
        request.json = true
        request.value = "{\"text\":\"привет\"}"

        val state = request.sendForSuccess()

        val call = sent.single()
        assertEquals("POST", call.method)
        assertEquals("https://translate.example/api?srv=app&lang=ru", call.url.toString())
        assertEquals("application/json; charset=utf-8", call.body!!.contentType().toString())
        assertEquals("{\"text\":\"привет\"}", Buffer().also { call.body!!.writeTo(it) }.readUtf8())
        assertEquals(200, state.position)
        assertEquals("answer", state.text)
    }

    @Test
    fun aRequestWithoutBodyIsAGetAndANonSuccessCodeThrowsWithTheResponse() {
        try {
            OkNetworkRequest(client(304), "https://translate.example/api").sendForSuccess()
            fail()
        } catch (e: OnlineException) {
            assertEquals(304, (e.response as melvirix.parser.exception.ParserState).position)
        }
        assertEquals("GET", sent.single().method)
        assertNull(sent.single().body)
    }
}
