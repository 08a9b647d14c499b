package com.yandex.iot.permissions.domain.js.handlers

import com.yandex.iot.permissions.domain.dto.PermissionType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PermissionTypeParserTest {

    @Test
    fun thePageNamesThePermissionByItsSerialName() {
        assertEquals(PermissionType.CAMERA, PermissionTypeParser.parse(JsonPrimitive("camera")))
        assertThrows(SerializationException::class.java) { PermissionTypeParser.parse(JsonPrimitive("CAMERA")) }
    }
}
