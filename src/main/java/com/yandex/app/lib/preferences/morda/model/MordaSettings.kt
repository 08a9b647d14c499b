/*
 * Model for the settings lists: cards and acards hold plain settings, pushes hold settings with
 * extra notification fields, and pushGroups hold group titles and descriptions.
 */
package com.yandex.app.lib.preferences.morda.model

data class MordaSettings(
    val cards: ArrayList<Setting>,
    val pushes: ArrayList<PushSetting>,
    val acards: ArrayList<Setting>,
    val pushGroups: ArrayList<PushGroupSetting>
) {
    /**
     * A plain open class, not a data class, so instances compare by identity and the owning data
     * class's equals only matches lists holding the same objects.
     */
    open class Setting(
        val defaultValue: Boolean,
        val value: Boolean?,
        val topicPush: String,
        val topicCard: String,
        val icon: String,
        val description: String,
        val title: String,
        val type: String
    )

    class PushSetting(
        defaultValue: Boolean,
        value: Boolean?,
        topicPush: String,
        topicCard: String,
        icon: String,
        description: String,
        title: String,
        type: String,
        val importance: String,
        val group: String,
        val showBadge: Boolean,
        val enableLights: Boolean,
        val enableVibration: Boolean,
        val sound: String
    ) : Setting(
        defaultValue,
        value,
        topicPush,
        topicCard,
        icon,
        description,
        title,
        type
    )

    data class PushGroupSetting(
        val group: String,
        val title: String,
        val description: String
    )
}
