/*
 * Stores three collaborators, used for informer expiry and informer and big-widget preferences,
 * next to one Random instance that every DeferPolicy shares.
 */
package ru.yandex.searchplugin.assistant;

import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import java.util.Random;

import ru.yandex.mt.text_translator.YandexTextTranslator$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

public final class DeferPolicy {
    /**
     * Static, so every DeferPolicy instance draws from the same random sequence.
     */
    public static final Random RANDOM = new Random();
    public final YandexTextTranslator$$ExternalSyntheticLambda0 areInformersExpired;
    public final BigWidgetPreferences bigWidgetPreferencesManager;
    public final MainRoot$$ExternalSyntheticLambda2 informersDataPreferences;

    public DeferPolicy(YandexTextTranslator$$ExternalSyntheticLambda0 areInformersExpired, MainRoot$$ExternalSyntheticLambda2 informersDataPreferences, BigWidgetPreferences bigWidgetPreferencesManager) {
        this.areInformersExpired = areInformersExpired;
        this.informersDataPreferences = informersDataPreferences;
        this.bigWidgetPreferencesManager = bigWidgetPreferencesManager;
    }
}
