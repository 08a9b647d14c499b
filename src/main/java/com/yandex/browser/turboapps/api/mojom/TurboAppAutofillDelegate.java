/*
 * Declares four calls. requestTurboAppAutofill takes a profile and a responder for its reply. The
 * other three return nothing and each take a Url, and two of them also take a popupType.
 */
package com.yandex.browser.turboapps.api.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface TurboAppAutofillDelegate extends Interface {
    void requestTurboAppAutofill(TurboAppAutofillProfile profile, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder);

    void sendStatJsApiCall(Url url);

    void sendStatPopupAccepted(int popupType, Url url);

    void sendStatPopupShow(int popupType, Url url, String[] fields, Map firstMap, Map secondMap);
}
