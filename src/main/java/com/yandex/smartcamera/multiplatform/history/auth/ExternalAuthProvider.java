/*
 * Adapts a LoginController to AuthProvider by turning its login-state flow into a StateFlow bound
 * to the given lifecycle coroutine scope. Both getState and isAuthorized seed that StateFlow with
 * the controller's current isLoggedIn answer, so a value exists before the controller emits
 * anything. getToken and login pass straight through to the controller.
 */
package com.yandex.smartcamera.multiplatform.history.auth;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.yandex.smartcam.LoginController;
import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class ExternalAuthProvider implements AuthProvider {
    public final LifecycleCoroutineScopeImpl coroutineScope;
    public final LoginController loginController;

    public ExternalAuthProvider(LoginController loginController, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl) {
        this.loginController = loginController;
        this.coroutineScope = lifecycleCoroutineScopeImpl;
    }

    @Override
    public final Flow getState() {
        LoginController loginController = this.loginController;
        Flow loginState = loginController.getLoginState();
        // Every call builds a new StateFlow. With lazy sharing, upstream collection starts at the
        // first subscriber and then lasts until the scope is cancelled.
        AuthProcessState initialState = loginController.isLoggedIn() ? AuthProcessState.LOGGED_IN : AuthProcessState.NOT_LOGGED_IN;
        return FlowKt.stateIn(loginState, this.coroutineScope, SharingStarted.Companion.getLazily(), initialState);
    }

    @Override
    public final String getToken() {
        return this.loginController.getToken();
    }

    @Override
    public final boolean isAuthorized() {
        LoginController loginController = this.loginController;
        Flow loginState = loginController.getLoginState();
        boolean loggedIn = loginController.isLoggedIn();
        AuthProcessState authProcessState2 = AuthProcessState.LOGGED_IN;
        AuthProcessState initialState = loggedIn ? authProcessState2 : AuthProcessState.NOT_LOGGED_IN;
        // The StateFlow is built only so that getValue() can be read at once. Nothing has
        // subscribed yet, so the lazy start has not begun and the value is still the seed; the
        // result therefore matches loginController.isLoggedIn().
        return ((AuthProcessState) FlowKt.stateIn(loginState, this.coroutineScope, SharingStarted.Companion.getLazily(), initialState).getValue()) == authProcessState2;
    }

    @Override
    public final void login() {
        this.loginController.startLogin();
    }
}
