package com.yandex.browser.ntp

/**
 * Holds the main root whose feature states MainRootRunnable kind 8 mirrors into marker files.
 */
class NtpObserverServiceListener(@JvmField val outer: Any)
