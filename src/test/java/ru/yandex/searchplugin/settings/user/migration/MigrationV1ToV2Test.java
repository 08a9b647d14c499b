/*
 * Checks MigrationV1ToV2, which turns the older spotter switches into one enabled flag and an
 * activation phrase, then fills in and renames that phrase. migrate writes the given pairs into a
 * new preferences file, runs the given step on it and returns the stored entries sorted by key.
 * Step 0 derives the flag and the phrase. Step 1 supplies a phrase when none is stored, and step 2
 * moves the phrase to a new key.
 */
package ru.yandex.searchplugin.settings.user.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class MigrationV1ToV2Test {

    /**
     * Feeds the preference file names, so each migrate call starts from an empty file.
     */
    private int files;

    /** Runs one upgrade step over a fresh preferences file holding the given booleans and strings. */
    private Map<String, ?> migrate(int step, Object... keysAndValues) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_settings_" + files++, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // keysAndValues alternates key and value, and every value that is not a Boolean is cast to
        // String.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            if (keysAndValues[i + 1] instanceof Boolean) {
                editor.putBoolean(key, (Boolean) keysAndValues[i + 1]);
            } else {
                editor.putString(key, (String) keysAndValues[i + 1]);
            }
        }
        // commit writes before it returns, so the migration below reads these values.
        editor.commit();
        new MigrationV1ToV2(1, 2, step).migrate(prefs);
        return new TreeMap<>(prefs.getAll());
    }

    @Test
    public void theOldSpotterSwitchesBecomeOneSwitchAndAPhrase() {
        // Worked case: with the first per-phrase switch off and the second on, the new flag is on
        // and the phrase follows the switch that was on, while the old switch itself stays stored.
        Map<String, ?> upgraded = migrate(0, "alice_spotter_enabled", false, "yandex_spotter_enabled", true);

        assertEquals(true, upgraded.get("spotter_enabled_v8.50"));
        assertEquals("yandex", upgraded.get("spotter_activation_phrase"));
        assertEquals(false, upgraded.get("alice_spotter_enabled"));
    }

    @Test
    public void legacyFlagsDefaultsAndTheLaterPhraseSteps() {
        // With the legacy switch off, the new flag is off even though a per-phrase switch is on,
        // and that switch still picks the phrase.
        Map<String, ?> legacyOff = migrate(0, "spotter_enabled", false, "alice_spotter_enabled", true);
        assertEquals(false, legacyOff.get("spotter_enabled_v8.50"));
        assertEquals("alice", legacyOff.get("spotter_activation_phrase"));

        Map<String, ?> fresh = migrate(0);
        assertEquals(true, fresh.get("spotter_enabled_v8.50"));
        assertEquals("alice", fresh.get("spotter_activation_phrase"));
        assertEquals("alice", migrate(0, "spotter_enabled", true, "yandex_spotter_enabled", false)
                .get("spotter_activation_phrase"));
        // Both per-phrase switches off turn the new flag off, while an empty file turns it on.
        assertEquals(false, migrate(0, "alice_spotter_enabled", false, "yandex_spotter_enabled", false)
                .get("spotter_enabled_v8.50"));

        assertEquals("alice", migrate(1).get("spotter_activation_phrase"));
        assertEquals("yandex", migrate(1, "spotter_activation_phrase", "yandex").get("spotter_activation_phrase"));
        Map<String, ?> renamed = migrate(2, "spotter_activation_phrase", "yandex");
        assertEquals("yandex", renamed.get("searchapp_spotter_activation_phrase"));
        assertFalse(renamed.containsKey("spotter_activation_phrase"));
        // With no phrase stored, step 2 leaves the file empty rather than writing a default.
        assertEquals(0, migrate(2).size());
    }
}
