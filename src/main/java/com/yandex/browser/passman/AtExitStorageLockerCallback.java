/*
 * Keeps a reference to the locker passed at construction.
 */
package com.yandex.browser.passman;

public final class AtExitStorageLockerCallback {

    public final AtExitStorageLocker locker;

    public AtExitStorageLockerCallback(final AtExitStorageLocker locker) {
        this.locker = locker;
    }
}
