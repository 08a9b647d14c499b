package com.yandex.experiments.filter.parser

import com.yandex.experiments.ExperimentsJson
import com.yandex.experiments.filter.FilterDataProvider
import com.yandex.experiments.filter.FilterDateFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class FilterParserTest {

    // Type tags as FilterDataProvider.Builder takes them: 0 a string, 1 a long, 2 a FilterDate.
    private fun data(vararg params: Triple<String, Int, Any>): FilterDataProvider {
        val builder = FilterDataProvider.Builder()
        params.forEach { (name, type, value) -> builder.setParameter(value, type, name) }
        return FilterDataProvider(builder.parameters)
    }

    // A study's composite_filter, parsed the way Study reads it, evaluated against the data.
    private fun eval(filter: String, data: FilterDataProvider): Boolean =
        ExperimentsJson.getCompositeFilter(JSONObject().put("composite_filter", filter))!!.evaluate(data)

    @Test
    fun aStudysCompositeFilterIsParsedAndEvaluatedAgainstTheUsersData() {
        val filter = "version >= 120 and country in [ru, by] and !(platform == 'tv')"

        assertEquals(true, eval(filter, data(Triple("version", 1, 120L), Triple("country", 0, "by"), Triple("platform", 0, "phone"))))
        assertEquals(false, eval(filter, data(Triple("version", 1, 119L), Triple("country", 0, "by"), Triple("platform", 0, "phone"))))
        assertEquals(false, eval(filter, data(Triple("version", 1, 120L), Triple("country", 0, "kz"), Triple("platform", 0, "phone"))))
        assertEquals(false, eval(filter, data(Triple("version", 1, 120L), Triple("country", 0, "ru"), Triple("platform", 0, "tv"))))
    }

    @Test
    fun andBindsTighterThanOrBracketsRegroupAndNotNegatesTheWholeGroup() {
        val onlyA = data(Triple("a", 1, 1L), Triple("b", 1, 0L), Triple("c", 1, 0L))

        assertEquals(true, eval("a == 1 or b == 1 and c == 1", onlyA))
        assertEquals(true, eval("b == 1 and c == 1 or a == 1", onlyA))
        assertEquals(false, eval("(a == 1 or b == 1) and c == 1", onlyA))
        assertEquals(false, eval("not (b == 0 and (c == 0 or a == 0))", onlyA))
        assertEquals(true, eval("not b == 1 and a == 1", onlyA))
        assertEquals(true, eval("not not a == 1", onlyA))
        assertEquals(false, eval("a != 1", onlyA))
    }

    @Test
    fun eachNumberRelationHoldsExactlyOnItsSideOfTheConstant() {
        val relations = mapOf(
            "<" to listOf(true, false, false), "<=" to listOf(true, true, false),
            ">" to listOf(false, false, true), ">=" to listOf(false, true, true),
            "==" to listOf(false, true, false), "!=" to listOf(true, false, true),
        )
        for ((relation, expected) in relations) {
            assertEquals(relation, expected, listOf(9L, 10L, 11L).map { eval("n $relation 10", data(Triple("n", 1, it))) })
        }
        assertEquals(true, eval("n in [1, 10]", data(Triple("n", 1, 10L))))
        assertEquals(false, eval("n in [1, 10]", data(Triple("n", 1, 11L))))
        assertEquals(true, eval("n not in [1, 10]", data(Triple("n", 1, 11L))))
        assertEquals(true, eval("n > -5", data(Triple("n", 1, -4L))))
    }

    @Test
    fun stringsCompareByTextAndDatesByEpochOrByTheirUtcText() {
        val s = data(Triple("s", 0, "01"))
        assertEquals(false, eval("s == 1", s))
        assertEquals(true, eval("s in [1, 01]", s))
        assertEquals(false, eval("s not in [01]", s))
        assertThrows(IllegalArgumentException::class.java) { eval("s < 02", s) }

        // 2024-05-01T00:00:00Z
        val d = data(Triple("d", 2, FilterDateFactory().create(1714521600L)))
        assertEquals(true, eval("d >= 1714521600", d))
        assertEquals(false, eval("d > 1714521600", d))
        assertEquals(true, eval("d < 2024-05-01T00:00:01Z", d))
        assertEquals(false, eval("d <= 2024-04-30T23:59:59Z", d))
        assertEquals(true, eval("d in [2024-04-30T00:00:00Z, 2024-05-01T00:00:00Z]", d))
        assertEquals(false, eval("d not in [2024-05-01T00:00:00Z]", d))
    }

    @Test
    fun aMalformedFilterOrAnUndeclaredParameterIsRefused() {
        val a = data(Triple("a", 1, 1L))

        assertThrows(IllegalArgumentException::class.java) { eval("a ~ 1", a) }
        assertThrows(IllegalArgumentException::class.java) { eval("a = 1", a) }
        assertThrows(IllegalArgumentException::class.java) { eval("a == 1 and", a) }
        assertThrows(IllegalArgumentException::class.java) { eval("a == 1)", a) }
        assertThrows(IllegalStateException::class.java) { eval("not (a == 1", a) }
        assertThrows(IllegalArgumentException::class.java) { eval("b == 1", a) }
    }
}
