/*
 * Carries the context, the user and app preference managers, runtime info and choice screen flag
 * overrides as public final fields for settings screens. The constructor only stores them, with no
 * null checks or derived values, so each field is exactly the object injected.
 */
package ru.yandex.searchplugin.settings.bridge;

import android.content.Context;

import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl;

public final class SearchAppSettingsBridgeImpl {
    public final Context context;
    public final UserPreferencesManagerImpl userPreferencesManager;
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final AppRuntimeInfoImpl appRuntimeInfo;
    /**
     * Unlike AliceSettingsBridgeImpl, which holds a provider in a field of this name, this class
     * holds a ChoiceScreenFlagOverrides instance directly.
     */
    public final ChoiceScreenFlagOverrides choiceScreenFlagOverrides;

    public SearchAppSettingsBridgeImpl(
            Context context,
            UserPreferencesManagerImpl userPreferencesManager,
            AppPreferencesManagerImpl appPreferencesManager,
            AppRuntimeInfoImpl appRuntimeInfo,
            ChoiceScreenFlagOverrides choiceScreenFlagOverrides) {
        super();
        this.context = context;
        this.userPreferencesManager = userPreferencesManager;
        this.appPreferencesManager = appPreferencesManager;
        this.appRuntimeInfo = appRuntimeInfo;
        this.choiceScreenFlagOverrides = choiceScreenFlagOverrides;
    }
}
