// Stand-in for the browser engine's mojo Authenticator (its native library is not available).
package org.chromium.blink.mojom;

public interface Authenticator extends org.chromium.mojo.bindings.Interface {
    public default Object cancel() {
        return null;
    }

    public default void getClientCapabilities(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
    }

    public default void getCredential(org.chromium.blink.mojom.GetCredentialOptions p0, org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p1) {
    }

    public default boolean isConditionalMediationAvailable(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
        return false;
    }

    /**
     * Returns false without calling the callback; in the generated mojo interface this method is
     * abstract and answers through the callback.
     */
    public default boolean isUserVerifyingPlatformAuthenticatorAvailable(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
        return false;
    }

    public default void makeCredential(org.chromium.blink.mojom.PublicKeyCredentialCreationOptions p0, org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p1) {
    }

    public default void report(org.chromium.blink.mojom.PublicKeyCredentialReportOptions p0, org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p1) {
    }
}
