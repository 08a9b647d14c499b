/*
 * Checks that SuggestsSerializer turns a search answer into a list of suggestion strings. The
 * strings come from the answer object's data array, and any other JSON shape decodes to an empty
 * list instead of failing.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SuggestsSerializerTest {

    @Suppress("UNCHECKED_CAST")
    private val serializer = SuggestsSerializer.INSTANCE as KSerializer<List<String>>

    @Test
    fun theSuggestsOfASearchAnswerAreTakenFromItsDataArray() {
        assertEquals(listOf("tabby cat", "cat breeds"),
            Json.decodeFromString(serializer, """{"data":["tabby cat","cat breeds"],"type":"suggests"}"""))
    }

    @Test
    fun anythingButAnObjectWithADataArrayGivesNoSuggests() {
        for (answer in listOf("""["tabby cat"]""", """{"data":"tabby cat"}""", """{"data":null}""", "{}", "null")) {
            // The answer text is the assertion message, so a failure names the shape that still
            // gave suggestions.
            assertEquals(answer, emptyList<String>(), Json.decodeFromString(serializer, answer))
        }
    }
}
