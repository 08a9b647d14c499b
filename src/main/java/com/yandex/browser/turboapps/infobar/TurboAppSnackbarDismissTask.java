package com.yandex.browser.turboapps.infobar;

/**
 * Kind 4 of the merged ExoDivPlayer lambda: the snackbar's auto-dismiss, posted with the configured
 * duration when the snackbar is added.
 */
public final class TurboAppSnackbarDismissTask implements Runnable {
    private final TurboAppSnackbarInfobar infobar;

    public TurboAppSnackbarDismissTask(TurboAppSnackbarInfobar infobar) {
        this.infobar = infobar;
    }

    @Override
    public void run() {
        infobar.dismissJavaOnlyInfoBar();
    }
}
