// Stand-in for the browser engine's mojo AndroidFontLookup_Internal.AndroidFontLookupMatchLocalFontByUniqueNameParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public String fontUniqueName;
}
