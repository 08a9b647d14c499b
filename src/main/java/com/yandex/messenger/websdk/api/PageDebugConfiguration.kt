package com.yandex.messenger.websdk.api

/** Debug settings of the messenger page; this app launches the messenger without them. */
class PageDebugConfiguration
