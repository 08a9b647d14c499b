package com.yandex.browser.totalsync

/**
 * Java side of the engine's total sync bridge, made for the helper that gets the popup's events.
 * The engine sets the handle when it creates its side; while it is 0 the events are dropped.
 */
class TotalSyncBridge(@JvmField val callback: TotalSyncCallback) {
    @JvmField
    var mNativeTotalSyncBridge: Long = 0L
}
