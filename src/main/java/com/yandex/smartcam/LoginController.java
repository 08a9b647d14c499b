package com.yandex.smartcam;

import kotlinx.coroutines.flow.Flow;

public interface LoginController {

    /**
     * May return null. Callers such as SharedFunction0 map that to an empty string.
     */
    String getEmail();

    Flow getLoginState();

    String getToken();

    boolean isLoggedIn();

    void startLogin();

}
