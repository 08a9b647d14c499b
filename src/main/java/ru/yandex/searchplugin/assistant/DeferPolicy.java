package ru.yandex.searchplugin.assistant;

import androidx.camera.video.Recorder$1;

import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import java.util.Random;

import ru.yandex.mt.text_translator.YandexTextTranslator$$ExternalSyntheticLambda0;

public final class DeferPolicy {
    /**
     * A single Random is shared by every instance.
     */
    public static final Random RANDOM = new Random();
    public final YandexTextTranslator$$ExternalSyntheticLambda0 areInformersExpired;
    public final Recorder$1 bigWidgetPreferencesManager;
    public final MainRoot$$ExternalSyntheticLambda2 informersDataPreferences;

    /**
     * The parameter order differs from the field order: informers preferences come second and the
     * big-widget manager last.
     */
    public DeferPolicy(YandexTextTranslator$$ExternalSyntheticLambda0 areInformersExpired, MainRoot$$ExternalSyntheticLambda2 informersDataPreferences, Recorder$1 bigWidgetPreferencesManager) {
        this.areInformersExpired = areInformersExpired;
        this.informersDataPreferences = informersDataPreferences;
        this.bigWidgetPreferencesManager = bigWidgetPreferencesManager;
    }
}
