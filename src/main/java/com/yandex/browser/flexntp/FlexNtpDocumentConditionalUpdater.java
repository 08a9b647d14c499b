/*
 * Tracks conditional update tasks and stops all of them when the flex NTP view leaves its
 * container. Tasks are held in activeUpdateTasks. On detach each one is marked not in progress and
 * its morda update listener is removed from the data controller, then the set is emptied.
 */
package com.yandex.browser.flexntp;

import com.yandex.yatagan.Lazy;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class FlexNtpDocumentConditionalUpdater implements FlexNtpViewAttachListener {

    public final Lazy<FlexNtpDocumentProvider> flexNtpDocumentProvider;
    public final Lazy<FlexNtpConditionalUpdateTaskFactory> flexNtpConditionalUpdateTaskFactory;
    /**
     * A HashSet, so a task added twice is held once.
     */
    public final HashSet activeUpdateTasks = new HashSet();

    public FlexNtpDocumentConditionalUpdater(
            Lazy<FlexNtpDocumentProvider> flexNtpDocumentProvider,
            Lazy<FlexNtpConditionalUpdateTaskFactory> flexNtpConditionalUpdateTaskFactory
    ) {
        this.flexNtpDocumentProvider = flexNtpDocumentProvider;
        this.flexNtpConditionalUpdateTaskFactory = flexNtpConditionalUpdateTaskFactory;
    }

    @Override
    public void onDetachFromContainer() {
        // Iterate over a copy and stop every active task before clearing the set.
        Iterator it = CollectionsKt.toList(this.activeUpdateTasks).iterator();
        while (it.hasNext()) {
            FlexNtpConditionalUpdateTask task = (FlexNtpConditionalUpdateTask) it.next();
            task.isUpdateInProgress = false;
            ((MordaDataController) task.mordaDataController.get()).removeListener(task.mordaUpdateListener);
        }
        // After clearing, a later detach with nothing added since finds an empty copy and does
        // nothing.
        this.activeUpdateTasks.clear();
    }

}
