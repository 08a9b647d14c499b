/*
 * Exposes the dependency set that the storage controller needs.
 */
package com.yandex.browser.passman;

public interface MasterPasswordStorageController$Dependencies$Holder {
    MasterPasswordStorageController$Dependencies getMasterPasswordStorageControllerDependencies();
}
