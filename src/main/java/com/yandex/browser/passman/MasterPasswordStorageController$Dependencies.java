/*
 * Supplies the storage controller with its reset dialog controller.
 */
package com.yandex.browser.passman;

import com.yandex.browser.passman.reset.ResetDialogController;

public interface MasterPasswordStorageController$Dependencies {
    ResetDialogController getResetDialogController();
}
