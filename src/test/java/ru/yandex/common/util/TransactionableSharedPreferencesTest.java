/*
 * Exercises the transaction mode of the TransactionableSharedPreferences held by
 * StartCorePreferencesManager. While a transaction editor is set, edit() returns that one editor,
 * its apply and commit calls write nothing yet, and runAfterTransaction callbacks wait.
 * endTransaction then writes the edits and runs the callbacks after them. With no transaction
 * open, each edit() is a new editor and a callback runs at once.
 */
package ru.yandex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.yandex.searchplugin.settings.StartCorePreferencesManager;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class TransactionableSharedPreferencesTest {

    @Test
    public void settingsChangedInOneTransactionAreSavedTogetherAndObserversRunAfter() {
        TransactionableSharedPreferences prefs = new StartCorePreferencesManager(RuntimeEnvironment.getApplication()).mSharedPreferences;
        List<String> seen = new ArrayList<>();

        // As AppPreferencesManagerImpl.doInTransaction opens a transaction.
        prefs.mTransactionEditor = new TransactionableSharedPreferences$TransactionableEditor(prefs.mSharedPreferences.edit());
        // The same editor each time, so every put in the transaction gathers in one batch.
        assertSame(prefs.edit(), prefs.edit());
        prefs.edit().putString("country_code", "tr").apply();
        // Inside a transaction even commit does not write.
        prefs.edit().putBoolean("settings_country_auto_detection_enabled", false).commit();
        // Queued instead of run, so it reads the value as it stands after the transaction's
        // writes.
        prefs.runAfterTransaction(() -> seen.add(prefs.getString("country_code", null)));
        assertNull(prefs.getString("country_code", null));
        assertEquals(List.of(), seen);

        prefs.endTransaction();
        // Both values land on endTransaction, and the callback ran after them, so it saw "tr".
        assertEquals("tr", prefs.getString("country_code", null));
        assertEquals(false, prefs.getBoolean("settings_country_auto_detection_enabled", true));
        assertEquals(List.of("tr"), seen);

        // Outside a transaction, edits and observers act at once.
        assertNotSame(prefs.edit(), prefs.edit());
        prefs.edit().putString("country_code", "by").apply();
        // Runs at once and already sees "by".
        prefs.runAfterTransaction(() -> seen.add(prefs.getString("country_code", null)));
        assertEquals(List.of("tr", "by"), seen);
        // An endTransaction with no transaction open does not run the earlier callbacks a second
        // time.
        prefs.endTransaction();
        assertEquals(List.of("tr", "by"), seen);
    }
}
