// Stand-in for the browser engine's mojo GetAssertionAuthenticatorResponse (its native library is not available).
package org.chromium.blink.mojom;

public class GetAssertionAuthenticatorResponse extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public GetAssertionAuthenticatorResponse(int version) {
        super(0, version);
    }
    // --- end kept ---
    public static org.chromium.blink.mojom.GetAssertionAuthenticatorResponse decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
