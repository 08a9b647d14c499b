package com.yandex.browser.appsflyer

/** The conversion data that AppsFlyer delivered, less the keys that are only reported. */
class AppsFlyerAttributionData(@JvmField val data: Map<String, Any>)
