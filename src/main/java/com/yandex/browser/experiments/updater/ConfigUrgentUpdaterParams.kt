/*
 * Holds a version and filter strings, defaulting to -1 and empty.
 */
package com.yandex.browser.experiments.updater

data class ConfigUrgentUpdaterParams(
        val version: Int = -1,
        val filters: List<String> = emptyList()
)
