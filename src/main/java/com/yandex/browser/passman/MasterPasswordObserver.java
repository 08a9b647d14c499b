/*
 * Listener for master-password and storage events; each callback has an empty default, so a
 * subclass overrides only the events it needs.
 */
package com.yandex.browser.passman;

public abstract class MasterPasswordObserver {
    public void onMasterPasswordCreated() {
    }

    public void onMasterPasswordRemoved() {
    }

    public void onStorageNotEncrypted() {
    }

    public void onStorageReset() {
    }

    public void onStorageUnlockSuccess(String password) {
    }

    public void onStorageUnlockFailed() {
    }
}
