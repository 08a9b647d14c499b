// Stand-in for the browser engine's SecureOperationStatus (its native library is not available).
package org.chromium.personal_data.mojom;

public class SecureOperationStatus {
}
