package com.yandex.smartcamera.multiplatform.history.auth;

import androidx.compose.material.SwipeableState$special$$inlined$filter$1;

import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState;

import kotlinx.coroutines.flow.Flow;

/**
 * Used when login is unavailable. State is always NOT_LOGGED_IN, the token is null, and login does
 * nothing.
 */
public final class NotLoggedInAuthProvider implements AuthProvider {
    /**
     * Created once per instance, so every getState call returns the same flow.
     */
    public final SwipeableState$special$$inlined$filter$1 state = new SwipeableState$special$$inlined$filter$1(AuthProcessState.NOT_LOGGED_IN, 18);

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
