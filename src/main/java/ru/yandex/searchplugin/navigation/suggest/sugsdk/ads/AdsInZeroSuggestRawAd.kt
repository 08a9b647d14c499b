/*
 * Holds one loaded ad response together with its elapsed-realtime load time.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

data class AdsInZeroSuggestRawAd(val loadTimeMs: Long, val rawAd: String, val prefString: String)
