// Stand-in for the browser engine's PassportApiService (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public interface PassportApiService {
    public default void close() {
    }

    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }
}
