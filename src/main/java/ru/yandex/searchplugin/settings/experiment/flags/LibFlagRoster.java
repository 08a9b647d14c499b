/*
 * Exposes one shared SpeechModePreferences instance as META, created when the class loads.
 */
package ru.yandex.searchplugin.settings.experiment.flags;

import com.yandex.quark.speechmode.internal.prefs.SpeechModePreferences;

public abstract class LibFlagRoster {
    public static final SpeechModePreferences META = new SpeechModePreferences();
}
