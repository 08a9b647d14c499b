package com.yandex.browser.lib.tab.sync;

import java.util.List;

import kotlinx.coroutines.channels.ChannelIterator;

/**
 * Also a SyncEventHandler, so one object both takes in events and hands them out.
 */
public interface SyncEventChannelFactory$SyncEventsChannel extends SyncEventHandler {
    boolean getHasEvents();

    ChannelIterator iterator();

    List retrieveEvents();
}
