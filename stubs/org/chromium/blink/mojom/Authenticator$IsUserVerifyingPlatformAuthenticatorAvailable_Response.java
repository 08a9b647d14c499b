// Stand-in for the browser engine's Authenticator.IsUserVerifyingPlatformAuthenticatorAvailable_Response (its native library is not available).
package org.chromium.blink.mojom;

public interface Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response {
}
