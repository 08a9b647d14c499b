// Stand-in for the browser engine's Fido2CredentialRequest..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2CredentialRequest$$ExternalSyntheticLambda2 {
    public Fido2CredentialRequest$$ExternalSyntheticLambda2() {
    }

    public Fido2CredentialRequest$$ExternalSyntheticLambda2(com.yandex.browser.turboapps.api.apppin.AppPinBackendImpl p0, com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p1, com.yandex.browser.utils.CancelableCallback p2, org.chromium.chrome.browser.profiles.Profile p3, String p4, int p5) {
    }
}
