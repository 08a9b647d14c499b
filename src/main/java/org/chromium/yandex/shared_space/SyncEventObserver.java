package org.chromium.yandex.shared_space;

import com.yandex.browser.lib.tab.sync.SyncEvent;

/** An entry of SharedSpaceServiceImpl.mObservers: gets each native callback as a SyncEvent. */
public interface SyncEventObserver {
    void onSyncEvent(SyncEvent event);
}
