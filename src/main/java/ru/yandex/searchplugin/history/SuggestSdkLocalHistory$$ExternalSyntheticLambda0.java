/*
 * Callback that hands a received history list to an ExportManager: holding the lock of its export
 * executor object, it publishes an unmodifiable view of the list as the current export and wakes
 * every thread waiting on that lock.
 */
package ru.yandex.searchplugin.history;

import com.yandex.attachments.common.export.ExportManager;

import java.util.Collections;
import java.util.List;

public final class SuggestSdkLocalHistory$$ExternalSyntheticLambda0 {
    public final ExportManager f$0;

    public SuggestSdkLocalHistory$$ExternalSyntheticLambda0(final ExportManager manager) {
        f$0 = manager;
    }

    public final void onHistory(List list) {
        final ExportManager manager = this.f$0;
        final Object mExportExecutor = manager.mExportExecutor;
        synchronized (mExportExecutor) {
            manager.mCurrentExport = Collections.unmodifiableList(list);
            manager.mExportExecutor.notifyAll();
        }
    }
}
