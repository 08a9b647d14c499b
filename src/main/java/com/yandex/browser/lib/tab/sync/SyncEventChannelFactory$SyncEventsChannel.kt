package com.yandex.browser.lib.tab.sync

import kotlinx.coroutines.channels.ChannelIterator

/**
 * Also a SyncEventHandler, so one object both takes in events and hands them out.
 */
interface `SyncEventChannelFactory$SyncEventsChannel` : SyncEventHandler {
    val hasEvents: Boolean

    fun iterator(): ChannelIterator<SyncEvent>

    fun retrieveEvents(): List<SyncEvent>
}
