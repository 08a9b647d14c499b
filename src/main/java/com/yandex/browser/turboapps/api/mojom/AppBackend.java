/*
 * Mojo interface with four calls. The two setters for pull-to-refresh and hide-by-gesture are
 * one-way, while lockBottomBar and setScrollToTopButtonEnabled answer through a responder
 * callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppBackend extends Interface {

    void lockBottomBar(boolean shown, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void setAllowHideByUserGesture(boolean allowed);

    void setPullToRefreshEnabled(boolean enabled);

    void setScrollToTopButtonEnabled(boolean enabled, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
