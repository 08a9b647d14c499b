// Stand-in for the browser engine's ExternalAuthUtils (its native library is not available).
package org.chromium.components.externalauth;

public class ExternalAuthUtils {
    public static Object sInstance;
}
