/*
 * Callbacks for the progress of language installations; each per-language callback receives the
 * language as a string, while onAllInstallationsCanceled reports a bulk cancel.
 */
package com.yandex.browser.language;

public interface InstallLanguageObserver {
    void onAllInstallationsCanceled();

    void onLanguageInstallationCanceled(String str);

    void onLanguageInstallationFailed(String str);

    void onLanguageInstallationStarted(String str);

    void onLanguageInstalled(String str);
}
