/*
 * Blocks until the native library task of the injected NativeLibsManagerImpl reports a result and
 * returns that boolean, so callers get false both when loading failed and when the wait was
 * interrupted.
 */
package ru.yandex.searchplugin.translate.searchapp;

import javax.inject.Provider;

import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.runtime.NativeLibsManagerImpl;

public final class ArcadiaNativeLibManagerImpl {
    public final Provider nativeLibsManager;

    public ArcadiaNativeLibManagerImpl(Provider nativeLibsManager) {
        this.nativeLibsManager = nativeLibsManager;
    }

    public final boolean loadLibSync() {
        NativeLibsManagerImpl nativeLibsManager = (NativeLibsManagerImpl) this.nativeLibsManager.get();
        // Throws NullPointerException here if the provider returned null.
        nativeLibsManager.getClass();
        try {
            // getResultSync blocks and may be interrupted without declaring the checked exception
            if (false) {
                throw (InterruptedException) null;
            }
            boolean loaded = nativeLibsManager.getLibraryTask().getResultSync();
            if(!loaded) {
                new PushException("Failed to load searchapp-arcadia");
            }
            return loaded;
        } catch (InterruptedException ignored) {
            // Catching the exception cleared the interrupt flag, so it is set again here for code
            // further up the stack.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
