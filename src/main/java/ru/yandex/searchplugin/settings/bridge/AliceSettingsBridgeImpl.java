/*
 * Collects the objects the Alice settings code works with, all passed into the constructor and
 * exposed as public final fields. It has no behaviour of its own. The one derived value is the
 * spotter preference flag, which is read from the app preferences once, during construction, and
 * is never refreshed.
 */
package ru.yandex.searchplugin.settings.bridge;

import android.app.Application;

import com.yandex.alice.assistant.AssistantWizard;
import com.yandex.alice.huawei.AtomicWakeupManager;
import com.yandex.android.log.LogsProvider;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class AliceSettingsBridgeImpl {
    public final Application application;
    public final AssistantWizard assistantWizard;
    public final AtomicWakeupManager wakeupManager;
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final UserPreferencesManagerImpl userPreferencesManager;
    public final StartupManagerImpl startupManager;
    /**
     * Kept as a Lazy, so the recognition availability object is only resolved when a caller calls
     * get on it, not when this object is built.
     */
    public final Lazy recognitionAvailability;
    public final boolean isSpotterPreferenceAvailable;
    public final Lazy choiceScreenFlagOverrides;
    public final LogsProvider logsProvider;

    public AliceSettingsBridgeImpl(
            Application application,
            StartupManagerImpl startupManager,
            Lazy recognitionAvailability,
            LogsProvider logsProvider,
            AppPreferencesManagerImpl appPreferencesManager,
            UserPreferencesManagerImpl userPreferencesManager,
            AssistantWizard assistantWizard,
            Lazy choiceScreenFlagOverrides,
            AtomicWakeupManager wakeupManager) {
        super();
        this.application = application;
        this.startupManager = startupManager;
        this.recognitionAvailability = recognitionAvailability;
        this.logsProvider = logsProvider;
        this.appPreferencesManager = appPreferencesManager;
        this.userPreferencesManager = userPreferencesManager;
        this.assistantWizard = assistantWizard;
        this.choiceScreenFlagOverrides = choiceScreenFlagOverrides;
        this.wakeupManager = wakeupManager;
        // This is a snapshot. If the dialog setting changes later, this field still holds the
        // value seen at construction, so code that needs the current state must ask
        // appPreferencesManager.
        this.isSpotterPreferenceAvailable = appPreferencesManager.isDialogEnabled();
    }
}
