package com.yandex.searchapp.flexntp.snackbar;

import javax.inject.Provider;

/**
 * Shows the flex morda's snackbars for the controllers that share it; built once per fragment
 * component with a provider telling whether the fragment is initialised.
 */
public final class MordaSnackbarNanny {

    public final Provider isInitialisedProvider;

    public MordaSnackbarNanny(Provider isInitialisedProvider) {
        this.isInitialisedProvider = isInitialisedProvider;
    }

    /** Called on a loading failure and on a login event; what it does with the type is in no file. */
    public final void showSnackbar(Runnable showAction, int type) {
        throw new IllegalStateException("body in no file");
    }
}
