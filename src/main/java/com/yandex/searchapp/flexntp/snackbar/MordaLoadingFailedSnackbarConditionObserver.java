/*
 * Lets callers add and remove MordaLoadingFailedSnackbarListener objects that react to failed
 * document loads.
 */
package com.yandex.searchapp.flexntp.snackbar;

public interface MordaLoadingFailedSnackbarConditionObserver {

    void addListener(MordaLoadingFailedSnackbarListener listener);
    
    void removeListener(MordaLoadingFailedSnackbarListener listener);
}
