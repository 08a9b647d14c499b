/*
 * AuthProvider for a signed-out user: its state flow emits NOT_LOGGED_IN once and then completes,
 * getToken returns null, isAuthorized returns false, and login does nothing.
 */
package com.yandex.smartcamera.multiplatform.history.auth;

import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NotLoggedInAuthProvider implements AuthProvider {
    public final Flow state = FlowKt.flowOf(AuthProcessState.NOT_LOGGED_IN);

    @Override
    public final Flow getState() {
        return this.state;
    }

    @Override
    public final String getToken() {
        return null;
    }

    @Override
    public final boolean isAuthorized() {
        return false;
    }

    @Override
    public final void login() {
    }
}
