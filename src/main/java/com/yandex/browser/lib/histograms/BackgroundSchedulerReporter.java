/*
 * Replays histogram samples cached in app shared preferences under bts_cached_uma when the browser
 * start is deferred. Each stored string is parsed into an entry with an event name, value and
 * count, and recorded into exact linear histograms. The whole key is then removed.
 */
package com.yandex.browser.lib.histograms;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;

import java.util.HashSet;
import java.util.Set;

import org.chromium.base.Log;
import org.chromium.components.background_task_scheduler.CachedUmaEntry;

import ru.yandex.json.BlockParser;
import ru.yandex.mt.collections.Lists;

public final class BackgroundSchedulerReporter implements DeferredActivityStartWithoutDestroy {

    @Override
    public final void onDeferredBrowserStart() {
        BlockParser.getInstance().getClass();

        Set<String> stringSet = Log.getAppSharedPreferences().getStringSet("bts_cached_uma", new HashSet());
        // A null member is dropped before the loop so parseEntry never receives null.
        if (stringSet != null && stringSet.contains(null)) {
            stringSet.remove(null);
        }

        for (String entry : stringSet) {
            CachedUmaEntry codec = CachedUmaEntry.parseEntry(entry);
            // Strings that fail to parse are skipped, and they are still removed with the key
            // below.
            if (codec == null) {
                continue;
            } else {
                int i = 0;
                // Each entry is recorded count times; a negative value goes in as its
                // absolute value under an "ABRO."-prefixed name with a different bound.
                while (i < codec.count) {
                    int sample = codec.value;
                    String dimension = codec.event;
                    if (sample >= 0) {
                        Lists.recordExactLinearHistogram(sample, 34, dimension);
                    } else {
                        Lists.recordExactLinearHistogram(-sample, 36, PendingValue$$ExternalSyntheticOutline0.m("ABRO.", dimension));
                    }
                    i++;
                }
            }
        }

        // Removal follows the loop, so each cached sample is replayed on one deferred start only.
        Log.getAppSharedPreferences().edit().remove("bts_cached_uma").apply();
    }
}
