// Stand-in for the browser engine's WebauthnFeatureMap (its native library is not available).
package org.chromium.components.webauthn;

public class WebauthnFeatureMap {
    public static Object sInstance;
}
