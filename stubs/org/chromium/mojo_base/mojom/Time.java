// Stand-in for the browser engine's Time (its native library is not available).
package org.chromium.mojo_base.mojom;

public class Time {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};

    // The time's internal value, kept as the engine keeps it.
    public long internalValue;

    public Time() {
    }

    public Time(int version) {
    }

    public static org.chromium.mojo_base.mojom.Time decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader header = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            Time result = new Time(header == null ? 0 : header.elementsOrVersion);
            result.internalValue = decoder.readLong(8);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
