/*
 * Carries the arguments of sendStatPopupShow: a source code, a URL, a list of type strings and two
 * string-to-boolean maps. deserialize checks source against 0..1 first, then follows one pointer
 * per field into nested arrays and maps. encode writes the same layout, flattening each map into a
 * key array and a boolean array. Both maps go through identical steps, differing only in pointer
 * offset: 32 for localAvailability, 40 for passportAvailability.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams extends Struct {
    /**
     * 48 bytes: header 8, source at 8 padded to 16, then pointers at 16 (url), 24 (types), 32 and
     * 40 (the two maps).
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Map<String, Boolean> localAvailability;
    public Map<String, Boolean> passportAvailability;
    public int source;
    public String[] types;
    public Url url;

    public TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams(int version) {
        super(48, version);
    }

    public static TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams deserialize(Message message) {
        Decoder decoder0 = MiscHelpers.createDecoder(message);
        try {
            TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams result = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.source = decoder0.readInt(8);
            // The source enum only has the values 0 and 1
            if (result.source >= 0 && result.source <= 1) {
                result.url = Url.decode(decoder0.readPointer(16, false));
                Decoder decoder1 = decoder0.readPointer(24, false);
                // -1 allows any length and 8 is the pointer size of each element; string i sits at
                // 8 + 8*i past the array header, so the third string (i = 2) is at 24.
                DataHeader si = decoder1.readDataHeaderForArray(-1, 8);
                result.types = new String[si.elementsOrVersion];
                for (int i = 0; i < si.elementsOrVersion; i++) {
                    result.types[i] = decoder1.readString((i * 8) + 8, false);
                }
                Decoder decoder12 = decoder0.readPointer(32, false);
                // A map is a struct whose pointer at offset 8 leads to the key array; the values
                // are then read from the same map struct.
                decoder12.readDataHeaderForMap();
                Decoder keys0 = decoder12.readPointer(8, false);
                DataHeader si2 = keys0.readDataHeaderForArray(-1, 8);
                String[] keys = new String[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; i2++) {
                    keys[i2] = keys0.readString((i2 * 8) + 8, false);
                }
                // Values are read with the key count as their length, so key i pairs with value i.
                boolean[] values = decoder12.readBooleans(si2.elementsOrVersion);
                result.localAvailability = new HashMap<>();
                for (int i3 = 0; i3 < si2.elementsOrVersion; i3++) {
                    // If a key repeats, put keeps the value of its last occurrence.
                    result.localAvailability.put(keys[i3], Boolean.valueOf(values[i3]));
                }
                Decoder decoder13 = decoder0.readPointer(40, false);
                decoder13.readDataHeaderForMap();
                Decoder keys1 = decoder13.readPointer(8, false);
                DataHeader si3 = keys1.readDataHeaderForArray(-1, 8);
                String[] keys2 = new String[si3.elementsOrVersion];
                for (int i4 = 0; i4 < si3.elementsOrVersion; i4++) {
                    keys2[i4] = keys1.readString((i4 * 8) + 8, false);
                }
                boolean[] values2 = decoder13.readBooleans(si3.elementsOrVersion);
                result.passportAvailability = new HashMap<>();
                for (int i5 = 0; i5 < si3.elementsOrVersion; i5++) {
                    result.passportAvailability.put(keys2[i5], Boolean.valueOf(values2[i5]));
                }
                return result;
            }
            throw new DeserializationException("Invalid enum value.");
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.source, 8);
        encoder0.encode(this.url, 16, false);
        if (this.types != null) {
            // Element size 8 and the length of types, stored through the pointer at offset 24,
            // with -1 for no fixed length.
            Encoder encoder1 = encoder0.encoderForArray(8, this.types.length, 24, -1);
            int i = 0;
            while (true) {
                String[] strArr = this.types;
                if (i < strArr.length) {
                    encoder1.encode((i * 8) + 8, strArr[i], false);
                    i++;
                } else {
                    break;
                }
            }
        } else {
            // A null types array is written as a null pointer flagged non-nullable, the same flag
            // the decoder reads with.
            encoder0.encodeNullPointer(24, false);
        }
        if (this.localAvailability == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder12 = encoder0.encoderForMap(32);
            int size = this.localAvailability.size();
            String[] keys = new String[size];
            boolean[] values = new boolean[size];
            int index = 0;
            // One pass over entrySet fills keys and values at the same index, keeping each key
            // beside its value; entry order is whatever the map's iterator gives.
            for (Map.Entry<String, Boolean> entry : this.localAvailability.entrySet()) {
                keys[index] = entry.getKey();
                // Values are unboxed here, so every entry needs a non-null Boolean.
                values[index] = entry.getValue().booleanValue();
                index++;
            }
            Encoder encoder2 = encoder12.encoderForArray(8, keys.length, 8, -1);
            for (int i2 = 0; i2 < keys.length; i2++) {
                encoder2.encode((i2 * 8) + 8, keys[i2], false);
            }
            // The boolean array goes into the map struct alongside the key array pointer written
            // at offset 8, matching how deserialize reads them back.
            encoder12.encode(values);
        }
        if (this.passportAvailability == null) {
            encoder0.encodeNullPointer(40, false);
        } else {
            Encoder encoder13 = encoder0.encoderForMap(40);
            int size2 = this.passportAvailability.size();
            String[] keys2 = new String[size2];
            boolean[] values2 = new boolean[size2];
            int index2 = 0;
            for (Map.Entry<String, Boolean> entry2 : this.passportAvailability.entrySet()) {
                keys2[index2] = entry2.getKey();
                values2[index2] = entry2.getValue().booleanValue();
                index2++;
            }
            // Same layout as the localAvailability map above, rooted at offset 40.
            Encoder encoder3 = encoder13.encoderForArray(8, keys2.length, 8, -1);
            for (int i3 = 0; i3 < keys2.length; i3++) {
                encoder3.encode((i3 * 8) + 8, keys2[i3], false);
            }
            encoder13.encode(values2);
        }
    }
}
