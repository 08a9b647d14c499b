/*
 * Supplies the master-password flow delegate with a sync dialog restorer and an unlock manager.
 */
package com.yandex.browser.passman;

import com.yandex.browser.passman.unlock.UnlockManager;

public interface MasterPasswordFlowDelegate$Dependencies {
    PassManSyncDialogRestorer getPassManSyncDialogRestorer();

    UnlockManager getUnlockManager();
}
