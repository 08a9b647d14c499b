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

    /**
     * Called on a loading failure (type 1) and on a login event (type 0). The snackbar is shown at
     * once while the fragment is initialised; before that it is dropped, as there is no morda to
     * show it over. No file tells what the type changes, so it changes nothing here.
     */
    public final void showSnackbar(Runnable showAction, int type) {
        if (Boolean.TRUE.equals(isInitialisedProvider.get())) {
            showAction.run();
        }
    }
}
