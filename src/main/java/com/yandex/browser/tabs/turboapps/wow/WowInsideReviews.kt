package com.yandex.browser.tabs.turboapps.wow

/**
 * Reviews shown inside a wow turbo app. The tab asks for it when it builds the wow UI; no member
 * of it is called yet.
 */
class WowInsideReviews
