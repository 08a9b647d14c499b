// Stand-in for the browser engine's PassportApiService_Internal (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public class PassportApiService_Internal {
    public static Object MANAGER;
}
