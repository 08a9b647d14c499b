/*
 * Auth source contract: observable state, token lookup, authorized check and a login trigger.
 */
package com.yandex.smartcamera.multiplatform.history.auth;

import kotlinx.coroutines.flow.Flow;

public interface AuthProvider {
    Flow getState();

    String getToken();

    boolean isAuthorized();

    void login();
}
