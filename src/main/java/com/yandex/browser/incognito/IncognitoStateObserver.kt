package com.yandex.browser.incognito

/** The name the Kotlin callers give to the incognito state observer. */
typealias IncognitoStateObserver = `IncognitoStateHelper$StateObserver`
