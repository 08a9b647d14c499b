// Stand-in for the browser engine's AndroidFontLookup_Internal.AndroidFontLookupGetUniqueNameLookupTableResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams {
    public AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams() {
    }

    public AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams(int p0) {
    }

    public org.chromium.gfx.mojom.Rect bounds;

    public Object capabilities;

    public Object credential;

    public Object domExceptionDetails;

    public Object error;

    public Object fontFileHandle;

    public Object readyStatus;

    public Object response;

    public String selector;

    public String[] selectors;

    public org.chromium.device.mojom.BatteryStatus status;

    public String[] text;

    public String[] uniqueFontNames;

    public static org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public org.chromium.mojo.bindings.ServiceMessage serializeWithHeader(Object p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
