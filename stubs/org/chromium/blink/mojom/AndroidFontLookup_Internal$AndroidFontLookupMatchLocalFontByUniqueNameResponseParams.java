// Stand-in for the browser engine's AndroidFontLookup_Internal.AndroidFontLookupMatchLocalFontByUniqueNameResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameResponseParams {
    public Object fontFileHandle;

    public static org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
