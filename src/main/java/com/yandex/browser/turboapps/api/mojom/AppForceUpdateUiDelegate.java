/*
 * Mojo interface with four show requests for force-update UI: the update dialog, a throbbler, and
 * the failed and succeeded dialogs. Every one takes a responder callback to answer through.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppForceUpdateUiDelegate extends Interface {

    void showForceUpdateDialog(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void showForceUpdateFailedDialog(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void showForceUpdateSucceededDialog(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void showForceUpdateThrobbler(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
