/*
 * Value holder for three strings, the last two nullable.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

internal data class AdsInZeroSuggestInfo(
    val clientInfo: String,
    val adtuneWarning: String?,
    val adfoxToken: String?
)
