// Stand-in for the browser engine's SecureOperationStatus (its native library is not available).
package org.chromium.personal_data.mojom;

public class SecureOperationStatus {
    public static Object MANAGER;

    public static Object MANAGER$1;

    public static void validate(int p0) {
    }
}
