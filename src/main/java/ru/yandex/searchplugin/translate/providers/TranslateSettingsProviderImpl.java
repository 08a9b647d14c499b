/*
 * Holds the shared translate view state and the UI language code. uiLang is read once from the
 * device locale at construction, so later locale changes do not update it.
 */
package ru.yandex.searchplugin.translate.providers;

import android.content.Context;

import com.yandex.images.ImagesLogger;

import ru.yandex.searchplugin.translate.TranslateViewState;

public final class TranslateSettingsProviderImpl {
    public final TranslateViewState translateViewState;
    public final String uiLang;

    public TranslateSettingsProviderImpl(Context context, TranslateViewState translateViewState) {
        this.translateViewState = translateViewState;
        this.uiLang = ImagesLogger.getCurrentDeviceLocale(context.getResources().getConfiguration()).getLanguage();
    }
}
