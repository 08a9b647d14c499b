/*
 * Checks that the body of a failed API response decodes to the matching error subtype. The message
 * field selects the class, and a ContactValidationError also reads its params object. Unknown or
 * missing messages and a body that is not an object are all refused with IllegalArgumentException.
 */
package com.yandex.pay.core.network.serializer.error

import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class YPayApiErrorSerializerTest {

    // As YPayApiImpl reads a failed response's body.
    private val serializer = KotlinSerializer()

    /**
     * The declared return type is what tells decodeFromJson to decode a YPayApiErrorDetails.
     */
    private fun error(body: String): YPayApiErrorDetails = serializer.decodeFromJson(body)

    @Test
    fun aContactValidationErrorIsReadWithItsParams() {
        val error = error("""{"message":"CONTACT_VALIDATION_ERROR","params":{"description":"bad phone","response_status":"fail"}}""")
        // The snake_case response_status key fills the second Params field, so renaming the key on
        // either side breaks this comparison.
        assertEquals(ContactValidationError.Params("bad phone", "fail"), (error as ContactValidationError).params)
        assertEquals("CONTACT_VALIDATION_ERROR", error.message)
    }

    @Test
    fun theMessagePicksTheErrorTypeAndAnUnknownOrMissingOneIsRefused() {
        assertTrue(error("""{"message":"BAD_REQUEST"}""") is BadRequestError)
        assertTrue(error("""{"message":"ORDER_EXPIRED_ERROR"}""") is OrderExpiredError)
        assertThrows(IllegalArgumentException::class.java) { error("""{"message":"SOMETHING_ELSE"}""") }
        assertThrows(IllegalArgumentException::class.java) { error("""{"code":400}""") }
        // A top-level array has no message to dispatch on, so it fails the same way an unknown
        // message does.
        assertThrows(IllegalArgumentException::class.java) { error("""["BAD_REQUEST"]""") }
    }
}
