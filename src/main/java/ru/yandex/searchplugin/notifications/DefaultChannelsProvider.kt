/*
 * Supplies the low and default importance notification channels, plus an optional previously
 * existing one.
 */
package ru.yandex.searchplugin.notifications

interface DefaultChannelsProvider {
    val lowImportanceChannel: ChannelInfo
    val defaultImportanceChannel: ChannelInfo
    val previouslyExistingChannel: ChannelInfo?

    data class ChannelInfo(val id: String, val name: String)
}
