/*
 * Mojo interface for portal account actions: binding a phone, fetching user info, logging in with
 * an existing or new account, and logging out. Each method takes a callback, and logout alone uses
 * PortalAuthBackend$Logout_Response.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PortalAuthBackend extends Interface {
    void bindPhone(String phone, boolean flag, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void getUserInfo(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void login(String account, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void loginWithNewAccount(String login, String firstName, String lastName, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void logout(PortalAuthBackend$Logout_Response callback);
}
