/*
 * Hands out one password storage object for the activity's life and frees it when the activity is
 * destroyed. When the master password check reports true, an observer waits for a successful
 * unlock and then registers a browser loading listener for that storage. The provider registers
 * itself with the callback dispatcher to receive the destroy event.
 */
package com.yandex.browser.passman;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class UiPasswordStorageProvider implements PasswordStorageProvider,
        ActivityDestroy {

    public final PasswordStorageImpl mPasswordStorage;
    public UnlockCallback mUnlockCallback;

    public UiPasswordStorageProvider(BrowserLoadingController browserController,
            ActivityCallbackDispatcher callbackDispatcher,
            MasterPasswordStorageController masterPasswordController) {
        mPasswordStorage = new PasswordStorageImpl();

        // Once the browser process runs, a new bridge with filter type 0 is made and the queued
        // tasks run (the body of PopupWindow$2$$ExternalSyntheticLambda0 kind 22, moved here).
        Runnable resetCardsCache = () -> browserController.addLoadingListener(
                new PasswordStorageImplBrowserListener(mPasswordStorage, 0, 0));
        // An unlock observer is installed only when the check reports true; otherwise no loading
        // listener is added here and mUnlockCallback stays null.
        masterPasswordController.checkIsProtectedAndLocked(accepted -> {
            if (!((Boolean) accepted)) {
                return;
            }

            mUnlockCallback = new UnlockCallback(masterPasswordController, resetCardsCache);
            masterPasswordController.addObserver(mUnlockCallback);
        });

        callbackDispatcher.addListener(this);
    }

    @Override
    public PasswordStorageImpl get() {
        return mPasswordStorage;
    }

    @Override
    public void onActivityDestroy() {
        mPasswordStorage.destroy();

        // Null when the check reported false or has not answered yet, so there is no observer to
        // remove.
        if (mUnlockCallback != null) {
            mUnlockCallback.mObservable.removeObserver(mUnlockCallback);
        }
    }

    public static final class UnlockCallback extends MasterPasswordObserver {
        public final MasterPasswordStorageController mObservable;
        public final Runnable mCallback;

        public UnlockCallback(MasterPasswordStorageController observed, Runnable callback) {
            this.mObservable = observed;
            this.mCallback = callback;
        }

        @Override
        public void onStorageUnlockSuccess(String masterPassword) {
            // The observer removes itself before running the callback, so one registration adds
            // the loading listener at most once, even if unlock succeeds again.
            mObservable.removeObserver(this);
            mCallback.run();
        }
    }
}
