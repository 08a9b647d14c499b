/*
 * Runs one of three SharedPreferences migrations for spotter voice-activation settings, chosen by
 * the id given to the constructor. Id 0 combines the older enable flags into one enable flag plus
 * an activation phrase. Id 1 writes a default phrase where none exists. Id 2 moves the phrase to a
 * new key.
 */
package ru.yandex.searchplugin.settings.user.migration;

import android.content.SharedPreferences;

public final class MigrationV1ToV2 extends Migration {
    /**
     * Selects which of the three migrations migrate runs; any value other than 0, 1 or 2 makes
     * migrate do nothing.
     */
    public final int $r8$classId;

    public MigrationV1ToV2(int i, int i2, int i3) {
        super(i, i2);
        this.$r8$classId = i3;
    }

    @Override
    public final void migrate(SharedPreferences sharedPreferences) {
        switch (this.$r8$classId) {
            case 0:
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // An explicit false under the old general key wins over the per-phrase keys: the
                // spotter is disabled and the phrase is set to "alice".
                if (sharedPreferences.contains("spotter_enabled") && !sharedPreferences.getBoolean("spotter_enabled", true)) {
                    editor.putBoolean("spotter_enabled_v8.50", false);
                    editor.putString("spotter_activation_phrase", "alice");
                } else if (sharedPreferences.getBoolean("alice_spotter_enabled", true) || sharedPreferences.getBoolean("yandex_spotter_enabled", true)) {
                    editor.putBoolean("spotter_enabled_v8.50", true);
                    // Only when exactly one phrase is disabled is the remaining one chosen. For
                    // example, alice_spotter_enabled=false with yandex_spotter_enabled absent
                    // gives "yandex". When both are enabled, the result is "alice".
                    if (!sharedPreferences.getBoolean("alice_spotter_enabled", true) || !sharedPreferences.getBoolean("yandex_spotter_enabled", true)) {
                        if (sharedPreferences.getBoolean("yandex_spotter_enabled", true)) {
                            editor.putString("spotter_activation_phrase", "yandex");
                        } else {
                            editor.putString("spotter_activation_phrase", "alice");
                        }
                    } else {
                        editor.putString("spotter_activation_phrase", "alice");
                    }
                } else {
                    // Both per-phrase keys stored as false: disabled, with "alice" as the phrase.
                    editor.putBoolean("spotter_enabled_v8.50", false);
                    editor.putString("spotter_activation_phrase", "alice");
                }
                editor.apply();
                break;
            case 1:
                SharedPreferences.Editor defaultPhraseEditor = sharedPreferences.edit();
                // An existing phrase is kept; apply still runs, even if nothing was written.
                if (!sharedPreferences.contains("spotter_activation_phrase")) {
                    defaultPhraseEditor.putString("spotter_activation_phrase", "alice");
                }
                defaultPhraseEditor.apply();
                break;
            case 2:
                // Without this check, users who never had a phrase would get a copied "alice"
                // value.
                if (sharedPreferences.contains("spotter_activation_phrase")) {
                    // The default is never used here, because the key was just checked to exist.
                    String string = sharedPreferences.getString("spotter_activation_phrase", "alice");
                    SharedPreferences.Editor renameEditor = sharedPreferences.edit();
                    renameEditor.putString("searchapp_spotter_activation_phrase", string);
                    // The new key is written and the old one removed in a single editor, so both
                    // changes are applied together.
                    renameEditor.remove("spotter_activation_phrase");
                    renameEditor.apply();
                }
                break;
            default:
                return;
        }
    }

    private final void migrate$ru$yandex$searchplugin$settings$user$migration$MigrationV5ToV6(SharedPreferences sharedPreferences) {
    }

    private final void migrate$ru$yandex$searchplugin$settings$user$migration$MigrationV6ToV7(SharedPreferences sharedPreferences) {
    }

    private final void migrate$ru$yandex$searchplugin$settings$user$migration$MigrationV7ToV8(SharedPreferences sharedPreferences) {
    }
}
