/*
 * Holds a back-reference to a storage controller, whose constructor adds an instance to the
 * master-password controller's observer list.
 */
package com.yandex.browser.passman;

public final class MasterPasswordStorageController$MasterPasswordControllerObserver {
    public final MasterPasswordStorageController storageController;

    public MasterPasswordStorageController$MasterPasswordControllerObserver(MasterPasswordStorageController masterPasswordStorageController) {
        storageController = masterPasswordStorageController;
    }
}
