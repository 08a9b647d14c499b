// Stand-in for the browser engine's mojo AndroidFontLookup_Internal.AndroidFontLookupFetchAllFontFilesParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesParams {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
}
