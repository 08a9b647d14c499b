/*
 * Holds six dependencies of the translate component, each stored as passed to the constructor in a
 * public final field and never reassigned. Several field names differ from their types, so the
 * constructor's parameter order, not the names, decides where an argument lands: the
 * YandexApplicationLib argument goes to translateAccountManager and the UrlTeaser to
 * translateIntentHelper.
 */
package ru.yandex.searchplugin.translate.searchapp;

import javax.inject.Provider;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;

public final class SearchAppTranslateComponentDependencies {
    public final YandexApplicationLib translateAccountManager;
    public final TranslateLogsProviderImpl translateLogsProviderImpl;
    public final ArcadiaNativeLibManagerImpl arcadiaNativeLibManager;
    /**
     * Untyped Provider; TranslateAutoInstallTask casts what get returns to
     * SearchappUserAgentProvider.
     */
    public final Provider userAgentProvider;
    public final UrlTeaser translateIntentHelper;
    public final SpeechKitInitializationDelegate speechKitInitializationDelegate;

    public SearchAppTranslateComponentDependencies(YandexApplicationLib yandexApplicationLib, TranslateLogsProviderImpl translateLogsProviderImpl, ArcadiaNativeLibManagerImpl arcadiaNativeLibManagerImpl, Provider userAgentProvider, UrlTeaser urlTeaser, SpeechKitInitializationDelegate speechKitInitializationDelegate) {
        this.translateAccountManager = yandexApplicationLib;
        this.translateLogsProviderImpl = translateLogsProviderImpl;
        this.arcadiaNativeLibManager = arcadiaNativeLibManagerImpl;
        this.userAgentProvider = userAgentProvider;
        this.translateIntentHelper = urlTeaser;
        this.speechKitInitializationDelegate = speechKitInitializationDelegate;
    }
}
