package ru.yandex.searchplugin.morda.net.newparams

import android.net.Uri
import com.yandex.android.websearch.net.ByteArrayBody
import com.yandex.android.websearch.net.MultipartPayload
import com.yandex.android.websearch.net.Payload
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.searchplugin.morda.net.params.BaseRequestParams
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RequestBuilderTest {

    private val uri = Uri.parse("https://example.test/config")

    private fun body(payload: Payload) = ByteArrayOutputStream().also { payload.write(it) }.toByteArray()

    @Test
    fun injectedParamsGoToQueryAndMultipartBody() = runBlocking {
        val params = object : BaseRequestParams() {
            override fun getParams(ticket: RequestParamsCollector): Iterable<*> {
                ticket.param("lang", "ru")
                ticket.payloadParam("text", "hi")
                return ticket.refs
            }
        }
        val builder = RequestBuilder()
        params.inject(builder)

        val request = builder.build(uri, RequestBuilder.BodyType.Multipart)

        assertEquals(mapOf("lang" to listOf("ru")), request.queryParams)
        val boundary = (request.payload as MultipartPayload).extra as String
        assertEquals("multipart/form-data; boundary=$boundary", request.payload.contentType)
        assertEquals("--$boundary\r\nContent-Disposition: form-data; name=\"text\"\r\n\r\nhi\r\n--$boundary--\r\n",
                String(body(request.payload), Charsets.UTF_8))
    }

    @Test
    fun repeatedQueryNameKeepsAllValuesRepeatedBodyNameKeepsFirst() = runBlocking {
        val builder = RequestBuilder()
        builder.addQueryParameter("q", true)
        builder.addQueryParameter("q", 5)
        builder.addBodyParameter("a", "1")
        builder.addBodyParameter("a", "2")
        builder.addBodyParameter("b", "x y")

        val request = builder.build(uri, RequestBuilder.BodyType.UrlEncoded)

        assertEquals(mapOf("q" to listOf("1", "5")), request.queryParams)
        assertEquals("a=1&b=x%20y", String(body(request.payload), Charsets.ISO_8859_1))
    }

    @Test
    fun jsonBodyIsThePayloadAsOneObject() = runBlocking {
        val builder = RequestBuilder()
        builder.addBodyParameter("n", 2)

        val payload = builder.build(uri, RequestBuilder.BodyType.Json).payload

        assertEquals("{\"n\":2}", String(body(payload), Charsets.UTF_8))
    }

    @Test
    fun binaryPartIsGzippedAndHiddenFromTheLog() = runBlocking {
        val builder = RequestBuilder()
        builder.addBodyParameter("data", ByteArrayBody(0, "{\"k\":1}"))
        val payload = builder.build(uri, RequestBuilder.BodyType.Multipart).payload
        val bytes = body(payload)
        val text = String(bytes, Charsets.ISO_8859_1)
        val head = "Content-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n\r\n"
        assertTrue(text, text.contains(head))
        val start = text.indexOf(head) + head.length
        val end = text.lastIndexOf("\r\n--")
        val unzipped = GZIPInputStream(bytes.copyOfRange(start, end).inputStream()).readBytes()
        assertEquals("{\"k\":1}", String(unzipped, Charsets.US_ASCII))

        val log = StringBuilder()
        val logUri = Uri.Builder()
        payload.describeForLog(logUri, log)
        assertEquals("data=<***>", log.toString())
        assertTrue(logUri.build().queryParameterNames.isEmpty())
    }
}
