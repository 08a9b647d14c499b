// Stand-in for the browser engine's AndroidFontLookup_Internal.AndroidFontLookupGetUniqueNameLookupTableResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams {
    public AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams() {
    }

    public AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams(int p0) {
    }

    public String[] uniqueFontNames;

    public static org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    /**
     * Returns null here; the generated mojo class encodes the struct into a message.
     */
    public org.chromium.mojo.bindings.ServiceMessage serializeWithHeader(Object p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
