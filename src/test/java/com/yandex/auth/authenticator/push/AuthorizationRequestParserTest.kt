package com.yandex.auth.authenticator.push

import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.polling.TrackPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthorizationRequestParserTest {

    // As the push services module provides it.
    private val parser = AuthorizationRequestParser()

    private val pictures = mapOf("uid" to "42", "track_id" to "t1", "2fa_pictures" to "[3, 1,2]",
        "2fa_pictures_expire_at" to "1000", "2fa_pictures_ttl" to "300", "city" to "Moscow", "is_silent" to "FALSE")

    private fun parse(map: Map<String, String>, type: PollingType = PollingType.PICTURES) = parser.parse(TrackPayload(map), type)

    @Test
    fun aSignInPushBecomesAnAuthorizationRequest() {
        val request = parse(pictures)!!
        assertEquals(Uid("42"), request.uid)
        assertEquals(TrackId("t1"), request.trackId)
        assertEquals(listOf(3, 1, 2).map { PictureId(it) }, request.pictures)
        assertEquals(listOf(1000L, 300L, 700L), listOf(request.expiresAt, request.timeToLive, request.createdAt).map { it.seconds })
        assertEquals("Moscow", request.city)
        assertFalse(request.isSilent)
    }

    @Test
    fun numberRequestsAndPushesThatAreDropped() {
        val number = parse(mapOf("uid" to "42", "track_id" to "t1", "number_for_pictures_expire_at" to "50",
            "number_for_pictures_ttl" to "20"), PollingType.NUMBER)!!
        assertEquals(emptyList<PictureId>(), number.pictures)
        assertEquals(50L, number.expiresAt.seconds)
        assertTrue(number.isSilent)
        // A picture push read as a number one lacks its expiry keys.
        assertNull(parse(pictures, PollingType.NUMBER))
        for (broken in listOf(pictures - "uid", pictures - "2fa_pictures", pictures + ("2fa_pictures" to "[1,x]"),
            pictures + ("2fa_pictures_ttl" to "soon"), pictures - "2fa_pictures_expire_at")) {
            assertNull(broken.toString(), parse(broken))
        }
    }
}
