/*
 * Reads the last popup show time and records popup-show and install-failure times.
 */
package com.yandex.browser.update.controller;

public interface InAppUpdatePersistence {
    long getLastPopUpShowTime();

    void updateLastInstallationFailTime();

    void updateLastPopUpShowTime();
}
