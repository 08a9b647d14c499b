/*
 * Empty parameter struct for the test ping: its 8-byte size is the header alone, so encode writes
 * only that header.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPage_Internal$PersonalDataPagePingForTestParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Takes size and version directly rather than fixing them; the proxy passes 8 and 0, matching
     * DEFAULT_STRUCT_INFO.
     */
    public PersonalDataPage_Internal$PersonalDataPagePingForTestParams(int size, int version) {
        super(size, version);
    }

    public final void encode(Encoder encoder0) {
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
