/*
 * Injection component for settings fragments that need navigation. It extends
 * BaseSettingsFragmentComponent and exposes the objects those fragments use: the permission
 * wrapper, Alice request parameters, dark theme, preferences manager, speech language resolver and
 * the other shared instances below.
 */
package com.yandex.browser.preferences.di;

import com.yandex.alice.SpotterConfig;
import com.yandex.alice.voice.PhraseSpotter;
import com.yandex.app.lib.preferences.di.BaseSettingsFragmentComponent;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.preferences.AppSettingsController;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.theme.dark.DarkTheme;

import okhttp3.internal.connection.RouteSelector;

import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl;

public interface BaseSettingsFragmentWithNavigationComponent extends BaseSettingsFragmentComponent {

    /**
     * Every getter takes no arguments, so the instances come from the component graph and not from
     * the caller.
     */
    AppSettingsController getActivityController();

    AliceRequestParamsProviderImpl getAliceRequestParamsProvider();

    DarkTheme getDarkTheme();

    RouteSelector controller();

    PhraseSpotter spotterManager();

    WebSearcher getInstallLanguageController();

    PreferencesManager getPreferencesManager();

    SpotterConfig spotterConfig();

    SpeechApiLanguageResolver getSpeechApiLanguageResolver();
}
