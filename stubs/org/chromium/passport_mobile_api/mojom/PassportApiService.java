// Stand-in for the browser engine's PassportApiService (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public interface PassportApiService {
}
