/*
 * Holds the view state, native library manager, settings provider and last used language pair
 * controller given at construction, all in final fields. As a TranslateCameraLiteController it is
 * a lifecycle observer. Since it overrides no lifecycle methods, DefaultLifecycleObserver's
 * default empty callbacks apply.
 */
package ru.yandex.searchplugin.translate.controllers;

import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;
import ru.yandex.searchplugin.translate.controllers.LastUsedLangPairController;

public final class TranslateCameraLiteControllerImpl implements TranslateCameraLiteController {
    public final ArcadiaNativeLibManagerImpl nativeLibManager;
    public final LastUsedLangPairController lastUsedLangPairController;
    public final TranslateSettingsProviderImpl settingsProvider;
    public final TranslateViewState viewState;

    public TranslateCameraLiteControllerImpl(TranslateViewState viewState, ArcadiaNativeLibManagerImpl nativeLibManager, TranslateSettingsProviderImpl settingsProvider, LastUsedLangPairController lastUsedLangPairController) {
        this.viewState = viewState;
        this.nativeLibManager = nativeLibManager;
        this.settingsProvider = settingsProvider;
        this.lastUsedLangPairController = lastUsedLangPairController;
    }
}
