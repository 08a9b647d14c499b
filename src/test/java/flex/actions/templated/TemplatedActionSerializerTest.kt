package flex.actions.templated

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TemplatedActionSerializerTest {

    @Test
    fun aTemplatedActionKeepsItsIdAndPrimitiveParams() {
        val action = Json.decodeFromString(TemplatedActionSerializer.INSTANCE,
            """{"templateId":"open","params":{"url":"u","new":true,"count":5,"ratio":5.5,"nested":{},"none":null}}""")
        assertEquals(TemplatedAction("open", mapOf("url" to "u", "new" to true, "count" to 5L, "ratio" to 5.5)), action)
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(TemplatedActionSerializer.INSTANCE, """{"templateId":"open"}""")
        }
    }
}
