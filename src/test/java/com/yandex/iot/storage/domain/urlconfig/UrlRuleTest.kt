/*
 * Decodes URL rules from JSON with kotlinx.serialization, wraps each UrlRuleData in a UrlRule, and
 * checks both the int target each name maps to and how the test pattern matches links. A pattern
 * is found anywhere within the link rather than matched against the whole of it, so any anchoring
 * must be written into the pattern.
 */
package com.yandex.iot.storage.domain.urlconfig

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class UrlRuleTest {

    /**
     * Decoding uses the default Json, and a rule that lacks a key fails, as the last check shows.
     */
    private fun rules(json: String) = Json.decodeFromString(ListSerializer(UrlRuleData.serializer()), json).map(::UrlRule)

    @Test
    fun configuredRulesTellWhereALinkOpens() {
        // The ${'$'} puts a literal dollar sign into the raw string, so the main rule needs iot to
        // be followed by the end of the link or a slash.
        val (main, help, market) = rules(
            """[{"target":"MAIN","test":"^https:\\/\\/home\\.example\\/iot(${'$'}|\\/)"},""" +
                """{"target":"ADDITIONAL_BROWSER","test":"\\/support"},{"target":"EXACTLY_EXTERNAL","test":"^market:"}]""")

        // MAIN maps to 1, ADDITIONAL_BROWSER to 2 and EXACTLY_EXTERNAL to 5.
        assertEquals(listOf(1, 2, 5), listOf(main.target, help.target, market.target))
        assertTrue(main.matches("https://home.example/iot/devices?id=1"))
        // iotx fails because the pattern needs the end or a slash right after iot.
        assertFalse(main.matches("https://home.example/iotx"))
        // This pattern has no anchor, so it is found in the middle of the link.
        assertTrue(help.matches("https://help.example/ru/support/speaker"))
        assertTrue(market.matches("market://details?id=app"))
        // The caret pins market: to the start, so an https link that contains market is refused.
        assertFalse(market.matches("https://market.example/"))
    }

    @Test
    fun otherTargetsBadPatternsAndIncompleteRules() {
        // INTERNAL shares 2 with ADDITIONAL_BROWSER and EXTERNAL is 4, while BLOCKED, lowercase
        // main and an unknown name all give 3, so names are case-sensitive.
        assertEquals(listOf(2, 4, 3, 3, 3), listOf("INTERNAL", "EXTERNAL", "BLOCKED", "main", "SOMEWHERE")
            .map { UrlRule(UrlRuleData(it, "x")).target })
        // A pattern that does not compile makes matches return false rather than throw, even
        // against its own text.
        assertFalse(UrlRule(UrlRuleData("MAIN", "[unclosed")).matches("[unclosed"))
        // A rule without test is refused during decoding with SerializationException.
        assertThrows(SerializationException::class.java) { rules("""[{"target":"MAIN"}]""") }
    }
}
