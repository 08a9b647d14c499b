/*
 * Moshi adapter that maps between the JSON shape MordaSettingsJson and the MordaSettings model.
 * Reading turns integer flags into booleans and missing lists into empty ArrayLists. Writing turns
 * booleans back into 1 or 0 and fills a new MordaSettingsJson. Plain settings for both cards and
 * acards go through the shared companion helpers, while push and push group entries are mapped
 * inline with their extra fields.
 */
package com.yandex.app.lib.preferences.morda.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.yandex.app.lib.preferences.morda.model.MordaSettings
import com.yandex.app.lib.preferences.morda.model.MordaSettings.PushGroupSetting
import com.yandex.app.lib.preferences.morda.model.MordaSettings.PushSetting
import com.yandex.app.lib.preferences.morda.model.MordaSettings.Setting

class MordaSettingsJsonParser {

    /**
     * Any flag equal to 1 becomes true and any other number becomes false, so a stored 2 reads as
     * false; a null value stays null rather than falling back to defaultValue.
     */
    @FromJson
    fun fromJson(json: MordaSettingsJson) = MordaSettings(
        cards = parseSettings(json.cards.orEmpty()),
        pushes = json.pushes.orEmpty().mapTo(ArrayList()) {
            // Repeats the plain Setting mapping and adds importance, group, sound and the badge,
            // lights and vibration flags, which follow the same 1-is-true rule.
            PushSetting(
                defaultValue = it.defaultValue == 1,
                value = it.value?.let { value -> value == 1 },
                topicPush = it.topicPush,
                topicCard = it.topicCard,
                icon = it.icon,
                description = it.description,
                title = it.title,
                type = it.type,
                importance = it.importance,
                group = it.group,
                showBadge = it.showBadge == 1,
                enableLights = it.enableLights == 1,
                enableVibration = it.enableVibration == 1,
                sound = it.sound
            )
        },
        acards = parseSettings(json.acards.orEmpty()),
        pushGroups = json.pushGroups.orEmpty().mapTo(ArrayList()) {
            PushGroupSetting(
                group = it.group,
                description = it.description,
                title = it.title
            )
        }
    )

    /**
     * Writing only ever emits 1 or 0, so reading then writing turns a flag of 2 into 0, while a
     * null value stays null in the JSON object.
     */
    @ToJson
    fun toJson(settings: MordaSettings) = MordaSettingsJson().let {
        it.cards = serializeSettings(settings.cards)
        it.pushes = settings.pushes.map { setting ->
            MordaSettingsJson.PushSettingJson().apply {
                defaultValue = if (setting.defaultValue) 1 else 0
                value = setting.value?.let { value -> if (value) 1 else 0 }
                topicPush = setting.topicPush
                topicCard = setting.topicCard
                icon = setting.icon
                description = setting.description
                title = setting.title
                type = setting.type
                importance = setting.importance
                group = setting.group
                showBadge = if (setting.showBadge) 1 else 0
                enableLights = if (setting.enableLights) 1 else 0
                enableVibration = if (setting.enableVibration) 1 else 0
                sound = setting.sound
            }
        }
        it.acards = serializeSettings(settings.acards)
        it.pushGroups = settings.pushGroups.map { setting ->
            MordaSettingsJson.PushGroupSettingJson().apply {
                group = setting.group
                description = setting.description
                title = setting.title
            }
        }
        it
    }

    companion object {
        /**
         * JvmStatic lets Java code call these helpers on the class without going through
         * Companion.
         */
        @JvmStatic
        fun parseSettings(list: List<MordaSettingsJson.SettingJson>): ArrayList<Setting> =
            list.mapTo(ArrayList()) {
                Setting(
                    defaultValue = it.defaultValue == 1,
                    value = it.value?.let { value -> value == 1 },
                    topicPush = it.topicPush,
                    topicCard = it.topicCard,
                    icon = it.icon,
                    description = it.description,
                    title = it.title,
                    type = it.type
                )
            }

        /**
         * Inverse of parseSettings for the shared Setting fields; any PushSetting in the list is
         * written with only those shared fields.
         */
        @JvmStatic
        fun serializeSettings(list: ArrayList<Setting>): ArrayList<MordaSettingsJson.SettingJson> =
            list.mapTo(ArrayList()) {
                MordaSettingsJson.SettingJson().apply {
                    defaultValue = if (it.defaultValue) 1 else 0
                    value = it.value?.let { value -> if (value) 1 else 0 }
                    topicPush = it.topicPush
                    topicCard = it.topicCard
                    icon = it.icon
                    description = it.description
                    title = it.title
                    type = it.type
                }
            }
    }
}
