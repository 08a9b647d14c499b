/*
 * A Snackbar callback whose behaviour depends on classId, which the constructor chooses. A wrapper
 * built with a SnackbarController (id 1) clears that controller's current snackbar and pushes null
 * into its snackbarFlow whenever the snackbar is dismissed. The no-argument wrapper (id 0) only
 * drops its stored listener on dismissal. onShown does nothing for either kind.
 */
package ru.yandex.mt.ui;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.yandex.smartcamera.multiplatform.history.SnackbarController;

public final class MtUiSnackbarHelper$SnackbarListenerWrapper extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    /**
     * 0 for the no-argument constructor and 1 for the SnackbarController one; this picks the
     * branch in both callbacks.
     */
    public final int classId;
    /**
     * Holds a SnackbarController for id 1; for id 0 it is treated as an MtUiSnackbarListener.
     */
    public Object listener;

    public MtUiSnackbarHelper$SnackbarListenerWrapper() {
        this.classId = 0;
    }

    public MtUiSnackbarHelper$SnackbarListenerWrapper(SnackbarController snackbarController) {
        this.classId = 1;
        this.listener = snackbarController;
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
    public final void onDismissed(Snackbar baseTransientBottomBar, int i) {
        switch (this.classId) {
            case 1:
                Snackbar snackbar = (Snackbar) baseTransientBottomBar;
                SnackbarController snackbarController = (SnackbarController) this.listener;
                // Runs for every dismissal reason, so observers of snackbarFlow see no active
                // snackbar afterwards.
                snackbarController.currentSnackbar = null;
                snackbarController.snackbarFlow.setValue(null);
                return;
            default:
                Snackbar snackbar2 = (Snackbar) baseTransientBottomBar;
                Object obj = (MtUiSnackbarListener) this.listener;
                if (obj != null) {
                    // Releases the listener, so any later dismissal finds it null.
                    this.listener = null;
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
    public void onShown(Snackbar baseTransientBottomBar) {
        switch (this.classId) {
            case 1:
                return;
            default:
                Snackbar snackbar = (Snackbar) baseTransientBottomBar;
                return;
        }
    }
}
