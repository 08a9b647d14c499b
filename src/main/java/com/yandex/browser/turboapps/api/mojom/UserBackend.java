/*
 * Mojo interface with three requests that take no arguments; each passes a callback object that
 * gets the reply later.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.Interface;

public interface UserBackend extends Interface {

    void getDeviceId(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback);
    void getRegion(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback);
    void getUuid(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback);
}
