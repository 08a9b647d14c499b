/*
 * Derives the loading UI state from the bouncer state.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.internal.properties.AccountListProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.VisualProperties;

public final class BouncerReducer {
    /**
     * Walks loginProperties, then visualProperties, then accountListProperties, and stops at the
     * first null. The second Loading flag is true only when the show mode found is FULLSCREEN, so
     * a null anywhere on that path, or any other mode, gives false. canGoBack is passed through
     * unchanged.
     */
    public static BouncerUiState.Loading loadingState(BouncerState state, boolean canGoBack) {
        LoginProperties loginProperties = state.loginProperties;
        AccountListShowMode showMode = null;
        if (loginProperties != null) {
            VisualProperties visualProperties = loginProperties.visualProperties;
            if (visualProperties != null) {
                AccountListProperties accountListProperties = visualProperties.accountListProperties;
                if (accountListProperties != null) {
                    showMode = accountListProperties.showMode;
                }
            }
        }
        return new BouncerUiState.Loading(canGoBack, showMode == AccountListShowMode.FULLSCREEN);
    }
}
