// Stand-in for the browser engine's AndroidFontLookup_Internal.AndroidFontLookupFetchAllFontFilesResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams {
}
