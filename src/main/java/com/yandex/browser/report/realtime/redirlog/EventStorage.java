/*
 * Holds redir-log events until upload and then sends them. takeEventToSend runs on the RTM thread.
 * It reads every entry in redir_log_upload_task_pref, clears that file and keeps only string
 * values whose key parses as a millisecond timestamp no more than five minutes old. uploadEvents
 * sends each event. It records the upload status in a histogram once the native library is loaded;
 * before that, it appends the status to a comma-separated list in common preferences, guarded by
 * sLock.
 */
package com.yandex.browser.report.realtime.redirlog;

import android.content.Context;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.report.realtime.internal.RTMThreadUtils;
import com.yandex.browser.rtm.Utils;

import java.util.Collection;
import java.util.Map;

import org.chromium.base.library_loader.LibraryLoader;

import ru.yandex.mt.collections.Lists;

public abstract class EventStorage {

    public static final Object sLock = new Object();

    public static Collection<String> takeEventToSend(Context context) {
        RTMThreadUtils.assertOnRTMThread();
        Map<String, ?> pending = context.getSharedPreferences("redir_log_upload_task_pref", 0).getAll();
        // The file is cleared before filtering, so stale or malformed entries are discarded for
        // good. Returned events are no longer stored here either.
        context.getSharedPreferences("redir_log_upload_task_pref", 0).edit().clear().apply();
        ArrayMap<String, String> validEvents = new ArrayMap<>(pending.size());
        long currentTime = System.currentTimeMillis();
        for (Map.Entry<String, ?> event : pending.entrySet()) {
            if (!(event.getValue() instanceof String)) {
                event.toString();
            } else {
                try {
                    long eventTime = Long.parseLong(event.getKey());
                    // Example: an event keyed 1000000 and read at 1250000 is 250000 ms old and is
                    // kept. Read at 1400000, it is 400000 ms old and is dropped.
                    if (currentTime - eventTime <= 300000 /* 5 min */) {
                        validEvents.put(event.getKey(), (String) event.getValue());
                    }
                } catch (NumberFormatException e) {
                    event.toString();
                }
            }
        }
        // Returns null rather than an empty collection, which AsyncBackgroundTask treats as
        // nothing to upload.
        return validEvents.isEmpty() ? null : validEvents.values();
    }

    public static void uploadEvents(Collection<?> events) {
        for (Object event : events) {

            int status = Utils.uploadEventAndWaitResult((String) event).status;
            if (LibraryLoader.sInstance.isInitialized()) {
                int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(status);
                // Only ordinals 0 to 16 fit the 17-bucket histogram; any other value is not
                // recorded.
                if (ordinal >= 0 && ordinal < 17) {
                    Lists.recordExactLinearHistogram(
                            ordinal,
                            17,
                            "ABRO.RedirLog.UploadStatus"
                    );
                }
            } else {
                // Histograms can't be recorded yet, so keep the values for later
                synchronized (sLock) {
                    String savedValues = CommonPreferences.getString("redir_log_upload_background_task_saved_histogram_values", "");
                    if (!savedValues.isEmpty()) {
                        savedValues += ",";
                    }
                    savedValues += ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(status);
                    // Caps the list at 8192 characters by cutting after the first comma inside the
                    // last 8192 characters, so only whole values remain. If there is no such
                    // comma, the list is emptied.
                    if (savedValues.length() > 8192) {
                        int startIdx = savedValues.indexOf(",", savedValues.length() - 8192);
                        if (startIdx >= 0 && startIdx + 1 <= savedValues.length()) {
                            savedValues = savedValues.substring(startIdx + 1);
                        } else {
                            savedValues = "";
                        }
                    }
                    // commit writes synchronously while sLock is still held, so concurrent appends
                    // in this process cannot overwrite each other's values.
                    CommonPreferences.edit().putString("redir_log_upload_background_task_saved_histogram_values", savedValues).commit();
                }
            }
        }
    }

}
