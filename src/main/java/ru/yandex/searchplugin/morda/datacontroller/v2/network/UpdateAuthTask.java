/*
 * Pairs an auth provider with a flag that records whether the auth token was invalidated.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import com.yandex.browser.portal.auth.PortalAmTokenSetterForNative$$ExternalSyntheticLambda0;

public final class UpdateAuthTask {

    public final PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 mAuthProvider;

    /**
     * Starts false and is public and non-final, so any holder of this task can set or clear it.
     */
    public boolean mAuthTokenWasInvalidated;

    public UpdateAuthTask(
            PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 authProvider) {
        mAuthTokenWasInvalidated = false;
        mAuthProvider = authProvider;
    }
}
