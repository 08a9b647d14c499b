/*
 * Opens a chosen tab in the main activity through a switch-to-tab intent: createBringToFrontIntent
 * builds the intent with the tab id, and tryHandleIntent recognizes it and brings that tab
 * forward. Before returning, the handler ends any active flow and deactivates the activator. It
 * also dismisses the tab group and tab folder bottom sheets when those optional controllers are
 * bound, then hides the keyboard. Lazy and optional dependencies are resolved only inside the
 * handler.
 */
package com.yandex.browser.tabs;

import android.content.Context;
import android.content.Intent;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;
import com.yandex.browser.tabs.group.TabGroupBottomSheetCloser;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetControllerSessionnessObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.io.Serializable;
import java.util.UUID;

public final class MainActivityForegroundController implements ActivityForegroundController {
    public final Activator mActivator;
    public final TabManager mTabManager;
    public final Lazy mKeyboardController;
    public final Optional mTabGroupBottomSheetCloser;
    public final Optional mTabFolderBottomsheetController;

    public MainActivityForegroundController(Activator activator, TabManager tabManager, Lazy keyboardController, Optional tabGroupBottomSheetCloser, Optional tabFolderBottomsheetController) {

        mActivator = activator;
        mTabManager = tabManager;
        mKeyboardController = keyboardController;
        mTabGroupBottomSheetCloser = tabGroupBottomSheetCloser;
        mTabFolderBottomsheetController = tabFolderBottomsheetController;
    }

    @Override
    public final Intent createBringToFrontIntent(Context context, UUID tabId) {
        // tryHandleIntent matches only on this action string, so both methods must keep it
        // identical.
        Intent intent = new Intent("com.yandex.browser.action.SWITCH_TO_TAB");
        intent.setClass(context, YandexBrowserMainActivity.class);
        intent.putExtra("com.yandex.browser.extras.TAB_ID", tabId);
        return intent;
    }

    @Override
    public final boolean tryHandleIntent(Storage intent) {
        Intent preferences = (Intent) intent.mPreferences;
        if (preferences == null || !"com.yandex.browser.action.SWITCH_TO_TAB".equals(preferences.getAction())) {
            return false;
        }
        if (intent.hasExtra("com.yandex.browser.extras.TAB_ID")) {
            Serializable serializableExtra = null;
            if (preferences != null) {
                try {
                    serializableExtra = preferences.getSerializableExtra("com.yandex.browser.extras.TAB_ID");
                } catch (RuntimeException unused) {
                }
            }
            UUID uuid = (UUID) serializableExtra;
            TabManager tabManager = mTabManager;
            // A missing or unreadable tab id skips the switch but still ends the flow and closes
            // the sheets and keyboard.
            if (uuid != null) {
                tabManager.switchToTabByTabId(uuid);
            }
            if (tabManager.isFlowStateActive()) {
                tabManager.endFlow(true);
            }
            Activator activator = mActivator;
            // Deactivates with code 66 both when the activator is active and while activation is
            // still in progress.
            if (activator.isActive() || activator.mIsActivationInProgress) {
                activator.deactivate(66);
            }
            Optional optional = mTabGroupBottomSheetCloser;
            if (optional.value != null) {
                ((TabGroupBottomSheetCloser) ((Lazy) optional.value).get()).tabGroupBottomSheetController.dismissAll();
            }
            Optional optional2 = mTabFolderBottomsheetController;
            if (optional2.value != null) {
                TabFolderBottomsheetControllerSessionnessObserver tabFolderBottomsheetControllerSessionnessObserver = ((TabFolderBottomsheetController) ((Lazy) optional2.value).get()).tabFolderSessionnessObserver;
                TabFolderBottomSheet lastDialog = tabFolderBottomsheetControllerSessionnessObserver.lastDialog;
                if (lastDialog != null) {
                    lastDialog.closeBottomSheet();
                }
                // The stored dialog is cleared even when it is already null, so a later call won't
                // close the same sheet again.
                tabFolderBottomsheetControllerSessionnessObserver.lastDialog = null;
            }
            ((BrowserKeyboardController) ((KeyboardController) mKeyboardController.get())).hideKeyboard(false);
        }
        return true;
    }
}
