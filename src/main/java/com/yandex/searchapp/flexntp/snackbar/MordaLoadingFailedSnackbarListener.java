/*
 * Carries a back-reference to the controller whose MordaSnackbarNanny the condition observer uses
 * to show the loading-failed snackbar.
 */
package com.yandex.searchapp.flexntp.snackbar;

public final class MordaLoadingFailedSnackbarListener {

    public final CardCloseLoginSnackbarController controller;
    
    public MordaLoadingFailedSnackbarListener(CardCloseLoginSnackbarController controller) {
        super();
        this.controller = controller;
    }
}
