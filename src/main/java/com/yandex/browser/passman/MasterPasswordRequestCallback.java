/*
 * Resolves intermediate results while enabling credential protection, and separately follows tab
 * changes for picture-in-picture, with `kind` choosing the role. For kinds 0 and 1, a successful
 * result leads to MasterPasswordCallbackHandler, and a missing password leads to
 * requestMasterPassword with 10, the same value the controller passes when it creates a native
 * applier. For kind 2, the fields hold the current tab and its DismissActivityOnTabEventObserver,
 * and each new tab replaces them.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.util.Pair;

import org.chromium.base.Callback;
import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.chrome.browser.media.FullscreenVideoPictureInPictureController;
import org.chromium.chrome.browser.media.FullscreenVideoPictureInPictureController.DismissActivityOnTabEventObserver;
import org.chromium.chrome.browser.tab.Tab;

import ru.rustore.sdk.pushclient.app.f;

public final class MasterPasswordRequestCallback implements Callback {
    public final int kind;
    /**
     * For kind 0 this holds the known master password, for kind 1 the caller's Callback, and for
     * kind 2 the currently observed Tab.
     */
    public Object callback;
    public final Activity activity;
    /**
     * For kinds 0 and 1 this holds the MasterPasswordCallbackHandler; for kind 2 it holds the
     * tab's observer, or null when there is no tab.
     */
    public Object passwordCallback;
    public final Object owner;

    @Override
    public final void onResult(Object obj) {
        switch (kind) {
            case 0: {
                // When applying the known password succeeds (true), that password becomes the
                // credentials; when it fails (false), credentials is null and the user is prompted
                // instead.
                String credentials = ((boolean) ((Boolean) obj)) ? (String) callback : null;
                MasterPasswordStorageController masterPasswordStorageController = (MasterPasswordStorageController) owner;
                if (credentials != null) {
                    ((MasterPasswordCallbackHandler) passwordCallback).onResult(credentials);
                } else {
                    masterPasswordStorageController.requestMasterPassword(activity, 10, (MasterPasswordCallbackHandler) passwordCallback);
                }
                return;
            }
            case 1: {
                Pair pair = (Pair) obj;
                // The pair carries (password, access granted); when access is denied, the caller
                // gets false and nothing is stored.
                if (!((Boolean) pair.second).booleanValue()) {
                    ((Callback) this.callback).onResult(false);
                } else {
                    MasterPasswordStorageController masterPasswordStorageController = (MasterPasswordStorageController) owner;
                    String credentials = (String) pair.first;
                    // Access was granted but no password came with it, so the user is prompted, as
                    // in kind 0.
                    if (credentials != null) {
                        ((MasterPasswordCallbackHandler) passwordCallback).onResult(credentials);
                    } else {
                        masterPasswordStorageController.requestMasterPassword(activity, 10, (MasterPasswordCallbackHandler) passwordCallback);
                    }
                }
                return;
            }
            default: {
                Tab newValue = (Tab) obj;
                FullscreenVideoPictureInPictureController controller = (FullscreenVideoPictureInPictureController) owner;
                // Switch the observed tab when the active tab changes.
                Tab oldValue = (Tab) callback;
                // An update that repeats the same tab instance does nothing.
                if (oldValue != newValue) {
                    DismissActivityOnTabEventObserver observer = (DismissActivityOnTabEventObserver) passwordCallback;
                    // If we are tracking a tab that's changing away, stop tracking it.
                    if (observer != null) {
                        // The old observer is detached from both its web contents and its tab
                        // before the reference is dropped, so it gets no further events.
                        observer.cleanupWebContentsObserver();
                        Tab oldTab = observer.mTab;
                        if (oldTab != null) oldTab.removeObserver(observer);
                        passwordCallback = null;
                    }

                    callback = newValue;

                    // This runs after `callback` already holds the new tab and before the new
                    // observer exists.
                    controller.dismissActivityIfNeeded(activity, 4);

                    // Start observing the new tab.
                    Tab currentTab = (Tab) callback;
                    // Only a non-null tab gets an observer; for null, passwordCallback stays null,
                    // either from the cleanup above or because no observer was tracked.
                    if (currentTab != null && currentTab != null) {
                        passwordCallback = controller.new DismissActivityOnTabEventObserver(activity, currentTab);
                    }

                    controller.updateAutoPictureInPictureStatusIfNeeded();
                }
                return;
            }
        }
    }

    /**
     * Kind 0 receives the master password as `value`, and kind 1 receives the caller's Callback.
     */
    public MasterPasswordRequestCallback(MasterPasswordStorageController controller, Object value, Activity activity, MasterPasswordCallbackHandler handler, int i) {
        kind = i;
        callback = value;
        this.activity = activity;
        passwordCallback = handler;
        owner = controller;
    }

    /**
     * The constructor starts observing the activity's current tab right away, so the first
     * tab-change result is compared against that tab.
     */
    public MasterPasswordRequestCallback(FullscreenVideoPictureInPictureController controller, Activity activity) {
        kind = 2;
        owner = controller;
        this.activity = activity;
        f activityTabProvider = controller.mActivityTabProvider;
        callback = ((ChromeActivity) activityTabProvider.b).getActivityTab();
        Tab tab = (Tab) callback;
        if (tab != null) {
            passwordCallback = controller.new DismissActivityOnTabEventObserver(activity, tab);
        }
    }
}
