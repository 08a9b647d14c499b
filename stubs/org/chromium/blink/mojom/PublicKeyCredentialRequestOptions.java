// Stand-in for the browser engine's PublicKeyCredentialRequestOptions (its native library is not available).
package org.chromium.blink.mojom;

public class PublicKeyCredentialRequestOptions {
}
