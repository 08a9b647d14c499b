// Stand-in for the browser engine's PublicKeyCredentialRequestOptions (its native library is not available).
package org.chromium.blink.mojom;

public class PublicKeyCredentialRequestOptions {
    public static org.chromium.blink.mojom.PublicKeyCredentialRequestOptions decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
