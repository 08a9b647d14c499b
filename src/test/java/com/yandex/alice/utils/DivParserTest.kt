package com.yandex.alice.utils

import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div2.Div
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DivParserTest {
    private val errors = ArrayList<Exception>()
    private val logger = ParsingErrorLogger { errors.add(it) }

    private fun parse(json: String) = DivParser(null).parse(JSONObject(json), "u1", logger)

    @Test
    fun cardTakesItsTemplateAndResolvesVariables() {
        val card = parse(
            """{"templates":{"title":{"type":"text","${'$'}text":"title_text","font_size":20}},
               "card":{"log_id":"c1","states":[{"state_id":7,"div":{"type":"title","title_text":"Hi, @{who}"}}]}}""",
        )!!
        val data = card.div2Content.divData
        assertEquals("c1", data.logId)
        assertEquals(7L, data.states[0].stateId)
        val text = (data.states[0].div as Div.Text).value
        val resolver = ExpressionResolverImpl(DivVariableController().apply { declare(Variable.StringVariable("who", "Bob")) })
        assertEquals("Hi, Bob", text.text.evaluate(resolver))
        assertEquals(20L, text.fontSize.evaluate(resolver))
        assertTrue(errors.isEmpty())
    }

    @Test
    fun missingCardIsLoggedAndGivesNoCard() {
        assertNull(parse("{}"))
        assertTrue(errors.single() is JSONException)
    }

    @Test
    fun cardWithoutLogIdIsLoggedAndGivesNoCard() {
        assertNull(parse("""{"card":{"states":[{"state_id":0,"div":{"type":"text","text":"a"}}]}}"""))
        assertTrue(errors.single() is ParsingException)
    }

    @Test
    fun brokenTemplateIsSkippedAndSelfReferenceFailsTheCard() {
        val card = """"card":{"log_id":"c","states":[{"state_id":0,"div":{"type":"loop","text":"a"}}]}"""
        assertNull(parse("""{"templates":{"bad":5,"loop":{"type":"loop"}},$card}"""))
        assertEquals(ParsingExceptionReason.DEPENDENCY_FAILED, (errors[1] as ParsingException).reason)
        errors.clear()
        assertNotNull(parse("""{"templates":{"bad":5,"loop":{"type":"text"}},$card}"""))
        assertEquals(ParsingExceptionReason.INVALID_VALUE, (errors.single() as ParsingException).reason)
    }
}
