/*
 * Serves two unrelated jobs, chosen by which constructor built the object. Built with a transport
 * context, apply_2 takes a SQLiteDatabase and stores delayMillis as next_request_ms for the
 * transport_contexts row matching that context's backend and priority. Built with a screen
 * tracker, get_2 returns a FirstInputTracker for that screen. Each method casts source to the type
 * its own constructor stores, so calling the other method throws ClassCastException.
 */
package com.yandex.pulse.mvi;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Function;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.yandex.pulse.mvi.tracker.FirstInputTracker;
import com.yandex.pulse.mvi.utils.Supplier;

public final class FirstInputDelayHelper implements SQLiteEventStore$Function, Supplier {
    /**
     * Holds either the screen tracker or the transport context, whichever constructor ran.
     */
    public final Object source;
    public final long delayMillis;

    public FirstInputDelayHelper(MobileVelocityIndexScreenSpecificTracker tracker, long delayMillis) {
        this.source = tracker;
        this.delayMillis = delayMillis;
    }

    public FirstInputDelayHelper(long delayMillis, AutoValue_TransportContext transportContext) {
        this.delayMillis = delayMillis;
        this.source = transportContext;
    }

    @Override
    public final Object apply_2(Object o) {
        Priority priority = ((AutoValue_TransportContext) source).priority;
        SQLiteDatabase db = (SQLiteDatabase) o;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", delayMillis);
        String[] args = new String[2];
        String backendName = ((AutoValue_TransportContext) source).backendName;
        args[0] = backendName;
        // The priority is written as PriorityMapping's integer so it compares equal to the stored
        // priority column.
        args[1] = String.valueOf(PriorityMapping.toInt(priority));
        // Insert a new row when no existing context was updated.
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            // Update only sets next_request_ms, so an inserted row also needs both key columns to
            // be found by the same where clause later.
            values.put("backend_name", backendName);
            values.put("priority", PriorityMapping.toInt(priority));
            db.insert("transport_contexts", null, values);
        }
        // The database work is the result, so nothing is returned.
        return null;
    }

    @Override
    public final Object get_2() {
        MobileVelocityIndexScreenSpecificTracker tracker = (MobileVelocityIndexScreenSpecificTracker) source;
        // The tracker supplier gets kind 0, which TrackerProviderSupplier handles in its default
        // branch.
        return new FirstInputTracker(new TrackerProviderSupplier(tracker, 0), delayMillis);
    }
}
