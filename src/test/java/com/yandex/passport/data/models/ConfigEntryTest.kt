package com.yandex.passport.data.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ConfigEntryTest {

    private fun entry(appVersion: String, rules: LinkedHashMap<String, String>) = ConfigEntry(
        AppSpecification(VersionRule(2, "7.0"), VersionRule(1, appVersion), "ru.example.app"), rules,
    )

    @Test
    fun entriesCompareThroughTheirAppSpecifications() {
        val rules = linkedMapOf("hide" to "social")

        assertEquals(entry("24.1", rules), entry("24.1", LinkedHashMap(rules)))
        assertEquals(entry("24.1", rules).hashCode(), entry("24.1", LinkedHashMap(rules)).hashCode())
        assertNotEquals(entry("24.1", rules), entry("24.2", rules))
    }
}
