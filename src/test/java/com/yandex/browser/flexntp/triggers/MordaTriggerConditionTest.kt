package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MordaTriggerConditionTest {

    // Unknown keys are skipped, as in the documents' Json: the "type" key is read only to pick the kind.
    private val json = Json { ignoreUnknownKeys = true }
    private val kind = "com.yandex.browser.flexntp.triggers.MordaTriggerCondition."

    @Test
    fun aConditionTreeDecodesByEachNodesType() {
        val condition = json.decodeFromString(MordaTriggerConditionSerializer, """{"type":"${kind}AllCondition","conditions":[
            {"type":"${kind}DivExpressionCondition","expression":"@{a}"},
            {"type":"${kind}AnyCondition","conditions":[{"type":"${kind}RepeatedCondition","requiredCount":3}]}]}""")
        assertEquals(MordaTriggerCondition.AllCondition(listOf(MordaTriggerCondition.DivExpressionCondition("@{a}"),
            MordaTriggerCondition.AnyCondition(listOf(MordaTriggerCondition.RepeatedCondition(3))))), condition)
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(MordaTriggerConditionSerializer, """{"type":"${kind}NoneCondition"}""")
        }
    }
}
