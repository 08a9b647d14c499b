package com.yandex.browser.tabs.turboapps.wow

/**
 * Tells a wow turbo app whether the browser UI behind it is transparent. WowController takes it;
 * no member of it is called yet.
 */
class BrowserTransparencyProvider
