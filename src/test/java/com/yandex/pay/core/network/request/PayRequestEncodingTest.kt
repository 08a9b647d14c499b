/*
 * Checks how pay requests become an HTTP method, a path and encoded parameters. Each request names
 * its own encoding, and encodeRequest turns the request's params() into an
 * EncodedRequestParameters that holds query parameters and an optional body. The two-factor submit
 * request sends a JSON body with no query parameters, and a transaction check built from a string
 * encodes to nothing at all. The query encoders flatten a flat JSON object into string pairs in
 * key order and reject an array value.
 */
package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequestDto
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okio.Buffer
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
class PayRequestEncodingTest {

    /**
     * Pairs each request with the encoding it declares, so each test sees exactly what that
     * request's own encoder makes of its own params.
     */
    private fun encode(request: Request) = request.getRequestEncoding().encodeRequest(request.params())

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; the !! makes a missing body
     * fail the test rather than compare as empty text.
     */
    private fun text(parameters: EncodedRequestParameters) = Buffer().also { parameters.body!!.writeTo(it) }.readUtf8()

    @Test
    fun theTwoFactorCodeOfAPaymentIsPostedAsJson() {
        val request = PrepaymentCheckTfaCodeRequest("o-17", PrepaymentCheckTfaCodeRequestDto("123456"))

        val encoded = encode(request)

        // The method is pinned as a raw Int, so any change to the value this request reports fails
        // here.
        assertEquals(2, request.getMethod())
        // The order id given to the constructor becomes the path segment between transactions and
        // operations.
        assertEquals("api/v1/transactions/o-17/operations/passport_tfa_submit_challenge", request.getRequestPath())
        assertEquals("{\"code\":\"123456\"}", text(encoded))
        // The JSON body declares UTF-8 explicitly, so the content type is compared as the full
        // string, charset included.
        assertEquals("application/json; charset=utf-8", encoded.body!!.contentType().toString())
        // A JSON-encoded request puts all of its data in the body and leaves the query parameters
        // empty.
        assertEquals(emptyMap<Any, Any>(), encoded.parameters)
    }

    @Test
    fun queryRequestsTheirPathsAndParametersThatCantBeAQuery() {
        // The Int constructor picks a request name by number; 0 gives bank_logos, the same name as
        // 2.
        assertEquals(listOf("available_payments_banks", "bank_logos", "user_info", "user_cards", "user_settings", "bank_logos"),
            listOf(1, 2, 3, 4, 5, 0).map { BankLogosRequest(it).getRequestName() })
        // The String constructor builds a different request, a transaction check, and its id goes
        // into the path.
        val check = BankLogosRequest("t-9")
        assertEquals("check_transaction" to "api/v1/transactions/t-9", check.getRequestName() to check.getRequestPath())
        // The check encodes to the default value: no parameters and no body.
        assertEquals(EncodedRequestParameters(), encode(check))

        // linkedMapOf keeps the order b, a, c, so the next assertion also pins that the query
        // encoder keeps key order rather than sorting.
        val params = JsonObject(linkedMapOf("b" to JsonPrimitive(2), "a" to JsonPrimitive("x y"), "c" to JsonPrimitive(true)))
        val query = `RequestEncoding$Query`.INSTANCE.encodeRequest(params)
        // Primitives become their content strings: the number 2 becomes "2", true becomes "true",
        // and the space in "x y" is kept as it is at this stage.
        assertEquals(listOf("b" to "2", "a" to "x y", "c" to "true"), query.parameters.map { it.key to it.value })
        assertNull(query.body)
        // QueryForPost gives the same parameters, but also an empty body of length 0 with no
        // content type.
        val post = `RequestEncoding$QueryForPost`.INSTANCE.encodeRequest(params)
        assertEquals(query.parameters, post.parameters)
        assertEquals(0L, post.body!!.contentLength())
        assertNull(post.body!!.contentType())

        // An array has no single query value, so the query encoder throws IllegalArgumentException
        // instead of flattening it.
        assertThrows(IllegalArgumentException::class.java) {
            `RequestEncoding$Query`.INSTANCE.encodeRequest(JsonObject(mapOf("ids" to JsonArray(listOf(JsonPrimitive(1))))))
        }
    }
}
