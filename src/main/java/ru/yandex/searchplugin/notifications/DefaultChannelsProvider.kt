/*
 * Declares a source of three notification channel descriptions, each an id with a name.
 */
package ru.yandex.searchplugin.notifications

interface DefaultChannelsProvider {
    fun getLowImportanceChannel(): ChannelInfo
    fun getDefaultImportanceChannel(): ChannelInfo
    fun getPreviouslyExistingChannel(): ChannelInfo

    data class ChannelInfo(val id: String, val name: String)
}
