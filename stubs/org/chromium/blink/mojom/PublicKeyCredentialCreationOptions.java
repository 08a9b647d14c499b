// Stand-in for the browser engine's PublicKeyCredentialCreationOptions (its native library is not available).
package org.chromium.blink.mojom;

public class PublicKeyCredentialCreationOptions {
}
