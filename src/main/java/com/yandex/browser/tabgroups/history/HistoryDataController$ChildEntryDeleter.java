/*
 * Serves as two separate callbacks that share four untyped fields, and each entry point casts the
 * fields to its own types. As a critical section, execute raises the retry count of a batch of
 * stored transport events, drops those that reach the retry limit and then schedules follow-up
 * work. As a history-deletion callback, onHistoryEntriesDeleted removes one child entry from a
 * grouped history row. The constructor arguments must match the role the object is used in, or the
 * casts throw.
 */
package com.yandex.browser.tabgroups.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection;
import com.google.android.datatransport.runtime.time.Clock;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda3;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.chromium.kit.HistoryNode;
import ru.yandex.chromium.kit.HistoryService;

public final class HistoryDataController$ChildEntryDeleter implements SynchronizationGuard$CriticalSection, HistoryService.HistoryDeleteEntriesCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In the deletion role this is the creation time a child must have to be removed; in the
     * critical-section role it is an offset added to the clock's current time.
     */
    public final long timestamp;

    public HistoryDataController$ChildEntryDeleter(final Object first, final Object second, final Object third, final long timestamp) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
    }

    @Override
    public final Object execute() {
        final WebView first = (WebView)this.first;
        final Iterable second = (Iterable)this.second;
        final AutoValue_TransportContext third = (AutoValue_TransportContext)this.third;
        final SQLiteEventStore sqLiteEventStore = (SQLiteEventStore)first.delayedClose;
        // An empty batch skips all database work but still reaches the scheduling step at the end.
        if (second.iterator().hasNext()) {
            final String concat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(SQLiteEventStore.toIdList(second));
            final SQLiteDatabase db = sqLiteEventStore.getDb();
            // The increment, the drop count and the delete share one transaction; endTransaction
            // in the finally block rolls it back if a step throws before setTransactionSuccessful.
            db.beginTransaction();
            try {
                db.compileStatement(concat).execute();
                // Drops are counted per transport before the delete below, because afterwards the
                // rows are gone.
                final Cursor rawQuery = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (String[])null);
                try {
                    while (rawQuery.moveToNext()) {
                        sqLiteEventStore.recordLogEventDropped(rawQuery.getInt(0), LogEventDropped$Reason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                }
                finally {
                    rawQuery.close();
                }
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
            }
        }
        // Runs whether or not the batch was empty, and passes the clock time plus timestamp
        // together with the transport context.
        sqLiteEventStore.inTransaction(new MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda3(((Clock)first.controller).getTime() + this.timestamp, third));
        return null;
    }

    @Override
    public final void onHistoryEntriesDeleted() {
        final HistoryDataController historyDataController = (HistoryDataController)this.first;
        final HistoryDataController$GroupedHistoryNode historyDataController$GroupedHistoryNode = (HistoryDataController$GroupedHistoryNode)this.second;
        final String s = (String)this.third;
        final ArrayList mChildren = historyDataController$GroupedHistoryNode.mChildren;
        final Iterator iterator = mChildren.iterator();
        while (iterator.hasNext()) {
            final HistoryNode next = (HistoryNode)iterator.next();
            // Only the first child whose creation time and URL string both match is removed, so
            // duplicates stay.
            if (next.mCreated == this.timestamp && next.mUrl.toString().equals(s)) {
                iterator.remove();
                break;
            }
        }
        // A group left with no children is removed through deleteEntryFromList, which also drops a
        // day row that no longer has entries.
        if (mChildren.isEmpty()) {
            historyDataController.deleteEntryFromList(historyDataController$GroupedHistoryNode);
        }
        historyDataController.notifyListeners();
    }
}
