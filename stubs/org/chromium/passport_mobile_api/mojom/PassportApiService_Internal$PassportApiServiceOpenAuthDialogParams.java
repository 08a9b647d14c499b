// Stand-in for the browser engine's PassportApiService_Internal.PassportApiServiceOpenAuthDialogParams (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public class PassportApiService_Internal$PassportApiServiceOpenAuthDialogParams {
    public String source;

    public int theme;

    public static org.chromium.passport_mobile_api.mojom.PassportApiService_Internal$PassportApiServiceOpenAuthDialogParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
