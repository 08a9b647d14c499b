// Stand-in for the browser engine's AndroidFontLookup_Internal.AndroidFontLookupFetchAllFontFilesResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams {
    public AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams() {
    }

    public AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams(int p0) {
    }

    public java.util.Map fontFiles;

    /**
     * Returns null here; the generated mojo class decodes the struct from the message.
     */
    public static org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public org.chromium.mojo.bindings.ServiceMessage serializeWithHeader(Object p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
