package com.yandex.browser.appsflyer

/**
 * The request listener AppsFlyerStarter hands to the attribution SDK's start(). Its callbacks are
 * in no file and the SDK's stand-in calls none, so it carries no members: callers only pass it on.
 */
class AppsFlyerStartRequestListener
