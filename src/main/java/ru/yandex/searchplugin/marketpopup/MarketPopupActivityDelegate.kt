package ru.yandex.searchplugin.marketpopup

/**
 * Hands the market popup activity to the popup's uri handlers.
 */
class MarketPopupActivityDelegate(@JvmField val marketPopupActivity: MarketPopupActivity)
