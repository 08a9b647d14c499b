package com.yandex.browser.omnibar.menu.widgets.synchronization;

import com.yandex.browser.commonmenu.widgets.sync.SyncModelAdapter$rebindWidgetsListener$1;
import com.yandex.browser.sync.SyncStateListener;

import java.util.Iterator;

/**
 * The sync-state role of the merged SyncReporter$$ExternalSyntheticLambda0 (kind 2): each change of
 * the sync state tells the model's observers, as the model's theme listener does, so the menu's
 * sync widgets are bound again.
 */
public final class SynchronizationSyncStateListener implements SyncStateListener {
    public final SynchronizationWidgetModel model;

    public SynchronizationSyncStateListener(SynchronizationWidgetModel model) {
        this.model = model;
    }

    @Override
    public final void syncStateChanged() {
        Iterator iterator = model.mObservers.iterator();
        while (iterator.hasNext()) {
            ((SyncModelAdapter$rebindWidgetsListener$1) iterator.next()).onChanged();
        }
    }
}
