/*
 * Adapts the offline translation provider to the language chooser. Every language is looked up as
 * a LangPair with the same code on both sides, provider status codes are mapped to the four
 * download-state singletons, and install, abort and uninstall requests are forwarded to the
 * provider. The instance registers itself as a provider listener at construction, and each
 * provider callback except progress makes every registered chooser model reload its list.
 * Listeners must be LangChooserModelImpl instances, because each notification casts them to that
 * type.
 */
package ru.yandex.mt.translate.lang.chooser;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.offline.InstallOcrConfigsConsumer;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImplComponentTask;

public final class LangChooserDownloadManagerImpl extends BaseListenerHost
        implements TranslateOfflineListener, LangChooserDownloadManager {

    public final TranslateOfflineProvider offlineProvider;


    public LangChooserDownloadManagerImpl(TranslateOfflineProvider offlineProvider) {
        this.offlineProvider = offlineProvider;

        ((BaseListenerHost) offlineProvider).addListener(this);
    }


    /**
     * Progress ticks are ignored, so the list refreshes only on sync, completion, abort, error,
     * uninstall and a start request.
     */
    @Override
    public void onComponentInstallationProgress(int progress, LangPair langPair) {
    }

    @Override
    public void onProviderSynced() {
        for (Object listener : getListeners()) {
            ((LangChooserModelImpl) listener).onLangDownloadStateUpdated();
        }
    }

    @Override
    public void onComponentInstallationAbort(LangPair langPair) {
        for (Object listener : getListeners()) {
            ((LangChooserModelImpl) listener).onLangDownloadStateUpdated();
        }
    }

    @Override
    public void onComponentUninstallationComplete(LangPair langPair) {
        for (Object listener : getListeners()) {
            ((LangChooserModelImpl) listener).onLangDownloadStateUpdated();
        }
    }

    @Override
    public void onComponentInstallationComplete(LangPair langPair) {
        for (Object listener : getListeners()) {
            ((LangChooserModelImpl) listener).onLangDownloadStateUpdated();
        }
    }

    @Override
    public void onComponentInstallationError(int code, LangPair langPair) {
        for (Object listener : getListeners()) {
            ((LangChooserModelImpl) listener).onLangDownloadStateUpdated();
        }
    }


    @Override
    public LangChooserDownloadState getLangDownloadState(String lang) {
        // Status is read with the argument 1 and a pair whose source and target are both lang;
        // codes 1, 2 and 6 count as installed, 5 as uninstalled, 3 and 7 as downloading, and
        // anything else, for example 0 or 4, as unavailable.
        switch (((TranslateOfflineProviderImpl) offlineProvider).getComponentStatus(1, new LangPair(lang, lang))) {
            case 1:
            case 2:
            case 6:
                return LangChooserDownloadState$Installed.INSTANCE;
            case 5:
                return LangChooserDownloadState$Uninstalled.INSTANCE;
            case 3:
            case 7:
                return LangChooserDownloadState$Downloading.INSTANCE;
            default:
                return LangChooserDownloadState$Unavailable.INSTANCE;
        }
    }

    @Override
    public void startDownloadLang(String lang) {
        ((TranslateOfflineProviderImpl) offlineProvider).startComponentInstallation(new LangPair(lang, lang));

        // Listeners are told right away instead of waiting for a provider callback, so each model
        // re-reads the status immediately after the request.
        for (Object listener : getListeners()) {
            ((LangChooserModelImpl) listener).onLangDownloadStateUpdated();
        }
    }

    /**
     * No listener is notified here; the list changes only when the provider reports back, for
     * example through onComponentInstallationAbort.
     */
    @Override
    public void cancelDownloadLang(String lang) {
        ((TranslateOfflineProviderImpl) offlineProvider).abortComponentInstallation(new LangPair(lang, lang));
    }

    @Override
    public void uninstallLang(String lang) {
        LangPair langPair = new LangPair(lang, lang);
        TranslateOfflineProviderImpl provider = (TranslateOfflineProviderImpl) offlineProvider;

        FileComponentAbs fileComponent = provider.getFileComponent(1, langPair);

        // When the provider has no file component for this language there is nothing to remove,
        // and the call returns without doing anything.
        if (fileComponent == null) {
            return;
        }

        // Removal runs asynchronously: the consumer, built with the provider, the pair and the
        // same argument 1 used for the lookup, is attached before apply() starts the worker.
        TinyWorker worker = TinyWorker.async(new TranslateOfflineProviderImplComponentTask(fileComponent, 0));

        worker.accept(new InstallOcrConfigsConsumer(provider, langPair, 1));
        worker.apply();
    }

}
