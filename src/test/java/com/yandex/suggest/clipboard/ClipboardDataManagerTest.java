/*
 * Builds ClipboardDataManager through its builder and reads the shared preferences it writes, to
 * check how many times the paste suggestion has been shown. Shows are counted per clipboard
 * content. A content hash that differs from the stored one resets the count to zero, clears the
 * deleted flag and stores the new hash. The same hash leaves the count alone, and a manager built
 * with a maximum of zero counts nothing.
 */
package com.yandex.suggest.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ClipboardDataManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The manager's counters are read straight from the default preferences, under the key names
     * the assertions use.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private ClipboardDataManager manager(int maxTimes) {
        ClipboardDataManager.Builder builder = new ClipboardDataManager.Builder();
        builder.setContext(context);
        builder.mClipboardShowMaxTimes = maxTimes;
        builder.mClipboardTtlSec = 30;
        return builder.build();
    }

    private int shownCount() {
        // The default of -1 tells a count that was never written apart from one reset to 0.
        return prefs.getInt("com.yandex.suggest_sdk.paste_shown_count", -1);
    }

    @Test
    public void thePasteSuggestShowsAreCountedUntilTheClipboardChanges() {
        ClipboardDataManager manager = manager(3);
        // The builder took 30 seconds; the manager holds the TTL in milliseconds, so 30 becomes
        // 30_000.
        assertEquals(30_000L, manager.mClipboardTtlMs);
        manager.incrementClipboardShownCount();
        manager.incrementClipboardShownCount();
        assertEquals(2, shownCount());

        // The deleted flag is set first so that the clipboard change below can be seen to clear
        // it.
        prefs.edit().putBoolean("com.yandex.suggest_sdk.paste_is_deleted", true).apply();
        // The manager is given a content hash and a timestamp; a hash unlike the stored one counts
        // as a new clip.
        manager.mClipboardDataStorage.updateDataByTimestamp("new text".hashCode(), 1000L);
        assertEquals(0, shownCount());
        assertFalse(prefs.getBoolean("com.yandex.suggest_sdk.paste_is_deleted", true));
        // The stored last-known value becomes the new clip's hash.
        assertEquals("new text".hashCode(), prefs.getInt("com.yandex.suggest_sdk.paste.last_known_data", 0));
    }

    @Test
    public void theSameClipDoesNotResetTheCountAndAZeroMaxCountsNothing() {
        ClipboardDataManager manager = manager(3);
        manager.mClipboardDataStorage.updateDataByTimestamp(7, 1000L);
        manager.incrementClipboardShownCount();
        // The same hash again is not a new clip, so the count of 1 stays.
        manager.mClipboardDataStorage.updateDataByTimestamp(7, 1000L);
        assertEquals(1, shownCount());

        // With a maximum of 0 the increment writes nothing, so the 1 left by the first manager
        // remains.
        manager(0).incrementClipboardShownCount();
        assertEquals(1, shownCount());
    }
}
