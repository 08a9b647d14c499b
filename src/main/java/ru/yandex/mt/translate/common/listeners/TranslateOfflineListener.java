/*
 * Callbacks for offline translation: provider sync, and install progress, completion, uninstall,
 * abort and error events for the language-pair component each event names.
 */
package ru.yandex.mt.translate.common.listeners;

import ru.yandex.mt.translate.common.models.LangPair;

public interface TranslateOfflineListener {
    void onProviderSynced();

    void onComponentInstallationProgress(int progress, LangPair langPair);

    void onComponentInstallationComplete(LangPair langPair);

    void onComponentUninstallationComplete(LangPair langPair);

    void onComponentInstallationAbort(LangPair langPair);

    void onComponentInstallationError(int errorCode, LangPair langPair);
}
