/*
 * Turns stories configuration strings from ConfigurationInfo into a map from page name to duration
 * in seconds. toStoriesConfigMap parses comma-separated entries. Each malformed entry is reported
 * through reportIncorrectStoriesConfig and dropped. When no valid entry remains, the method falls
 * back to getDefaultStoriesConfig, which parses mStoriesConfigDefault the same way. presetMap
 * holds named page lists written in that same comma-separated format.
 */
package com.yandex.browser.tutorial.video.div.pages

import com.yandex.browser.firstscreen.ConfigurationInfo
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.camera.util.CameraTypeChecker

class DivStoryPagesProvider(
    val configurationInfo: ConfigurationInfo,
    val divStoryPagesFactory: CameraTypeChecker,
    val redirLogReporterWrapper: RedirLogReporterWrapper,
) {
    /**
     * Each value is a comma-joined list of names without durations, so parsing one with
     * toStoriesConfigMap gives every page the default duration.
     */
    val presetMap = mapOf(
        "BRO2_NEURO_STORIES_V4" to listOf(
            "div_story_neuro_common_video_welcome", "div_story_neuro_editor_video_welcome",
        ).joinToString(","),
        "BRO_ALICE_AI" to listOf(
            "div_story_bro_with_alice_ai",
            "div_story_bro_with_alice_solve_problems",
            "div_story_bro_with_alice_answer_chat",
            "div_story_bro_with_alice_answer_pages",
        ).joinToString(","),
        "SEARCHAPP_WITH_ALICE_STORIES" to listOf(
            "div_story_searchapp_main_with_alice",
            "div_story_searchapp_smart_camera_with_alice",
            "div_story_searchapp_whocalls_with_alice",
            "div_story_searchapp_search_with_alice",
        ).joinToString(","),
        "SEARCHAPP_WITH_ALICE_STORIES_V2" to listOf(
            "div_story_searchapp_main_with_alice", "div_story_searchapp_search_with_alice",
        ).joinToString(","),
        "SEARCHAPP_YAZEKA_ONBOARDING" to listOf(
            "div_story_searchapp_yazeka_main",
            "div_story_searchapp_yazeka_chart",
            "div_story_searchapp_yazeka_sport",
            "div_story_searchapp_yazeka_translate",
            "div_story_searchapp_yazeka_weather",
            "div_story_searchapp_yazeka_ai",
        ).joinToString(","),
        "SEARCHAPP_ALICE_HOMEWORK" to listOf(
            "div_story_searchapp_alice_homework_main",
            "div_story_searchapp_alice_homework_study",
            "div_story_searchapp_alice_homework_solve",
            "div_story_searchapp_alice_homework_tiles",
        ).joinToString(","),
    )

    /**
     * Parses mStoriesConfigDefault through toStoriesConfigMap, using the same default duration for
     * entries that lack one.
     */
    fun getDefaultStoriesConfig(defaultIntDurationVideoPageInSeconds: Int): Map<String, Int> {
        val defaultStoriesConfig = configurationInfo.mStoriesConfigDefault
        return toStoriesConfigMap(defaultIntDurationVideoPageInSeconds, defaultStoriesConfig)
    }

    /**
     * Parses a comma-separated list of `name` or `name:duration` entries; entries without a
     * duration get the default one. Falls back to the default config when nothing valid is found.
     */
    fun toStoriesConfigMap(defaultIntDurationVideoPageInSeconds: Int, storiesConfig: String): Map<String, Int> {
        // Example with default 10: "a:5, b" splits into "a:5" and " b". Each piece is split on ':'
        // and trimmed, which yields {a=5, b=10}.
        return storiesConfig.split(",").mapNotNull {
            val pair = it.split(":").map(String::trim)
            // When a name repeats, toMap keeps the later entry's duration.
            when {
                // A name may contain only lowercase letters, digits and underscores. A piece such
                // as "a:5:6" has three parts and falls to the else branch.
                pair.size == 2 && "^[a-z0-9_]+$".toRegex().matches(pair[0]) -> {
                    // A zero, negative or non-numeric duration such as "a:0" or "a:x" becomes
                    // null, so the entry is reported and dropped.
                    val duration = pair[1].toIntOrNull()?.takeIf { it > 0 }
                    duration?.let {
                        pair[0] to it
                    } ?: run {
                        // The report quotes the trimmed mStoriesConfig from getStoriesConfig, not
                        // the storiesConfig argument being parsed.
                        reportIncorrectStoriesConfig(getStoriesConfig())
                        null
                    }
                }
                // A bare name takes the default duration.
                pair.size == 1 && "^[a-z0-9_]+$".toRegex().matches(pair[0]) -> {
                    pair[0] to defaultIntDurationVideoPageInSeconds
                }
                else -> {
                    // An empty piece, for example from "" or "a,,b", fails the name pattern and is
                    // reported here.
                    reportIncorrectStoriesConfig(getStoriesConfig())
                    null
                }
            }
        }.toMap().takeIf { it.isNotEmpty() }
            ?: getDefaultStoriesConfig(defaultIntDurationVideoPageInSeconds)
    }

    fun getStoriesConfig(): String {
        return configurationInfo.mStoriesConfig.trim()
    }

    fun reportIncorrectStoriesConfig(storiesConfigPreset: String) {
        val message = "Incorrect configuration: $storiesConfigPreset"
        // Logs a service error under "first_screen" with the event name
        // "div_stories_config_error".
        RedirLogReporter.logServiceError("first_screen", "div_stories_config_error", message)
    }
}
