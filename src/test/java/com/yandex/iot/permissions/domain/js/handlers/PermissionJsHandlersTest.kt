package com.yandex.iot.permissions.domain.js.handlers

import com.yandex.iot.permissions.domain.js.dto.PermissionStatus
import com.yandex.iot.permissions.domain.js.dto.PermissionStatusValue
import com.yandex.iot.permissions.domain.js.dto.RejectError
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionJsHandlersTest {

    @Test
    fun aPermissionsStateOrRefusalReachesThePageAsQuotedJson() {
        assertEquals(JsonPrimitive("""{"authorization":"denied"}"""),
            PermissionStatusSerializer.serialize(PermissionStatus(PermissionStatusValue.DENIED)))
        assertEquals(JsonPrimitive("""{"error":"invalid"}"""), RejectErrorSerializer.serialize(RejectError()))
    }
}
