/*
 * Encodes and decodes a union that carries either a list of serialized origin strings (tag 0) or a
 * single byte flag (tag 1). decode reads the union header, picks the variant from it and fills the
 * matching field. encode writes a 16-byte inline union: size, then tag, then the payload in the
 * last 8 bytes.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

import org.chromium.mojo.bindings.Union;

public final class TimingAllowOrigin extends Union {
    /**
     * Set only for tag 0; a null array is written as a null pointer.
     */
    public String[] mSerializedOrigins;
    public byte mAll;

    public TimingAllowOrigin(int i) {
    }

    // Union tag 0 holds the serialized origins, tag 1 the "all" flag.
    public static final TimingAllowOrigin decode(Decoder decoder) {
        DataHeader readDataHeaderForUnion = decoder.readDataHeaderForUnion(112);
        // A zero-size header marks an absent union, which decodes to null.
        if (readDataHeaderForUnion.size == 0) {
            return null;
        }
        TimingAllowOrigin timingAllowOrigin = new TimingAllowOrigin(18);
        int i = readDataHeaderForUnion.elementsOrVersion;
        if (i != 0) {
            if (i == 1) {
                decoder.validateBufferSize(120, 1);
                timingAllowOrigin.mAll = decoder.mMessage.mBuffer.get(decoder.mBaseOffset + 120);
                timingAllowOrigin.tag = 1;
            }
        } else {
            Decoder readPointer = decoder.readPointer(120, false);
            // -1 accepts any element count; each element is an 8-byte string pointer after the
            // 8-byte array header.
            int i2 = readPointer.readDataHeaderForArray(-1, 8).elementsOrVersion;
            timingAllowOrigin.mSerializedOrigins = new String[i2];
            for (int i3 = 0; i3 < i2; i3++) {
                // Element i's pointer sits at 8 + 8*i, so the third origin (i = 2) is read from
                // offset 24.
                timingAllowOrigin.mSerializedOrigins[i3] = readPointer.readString((i3 * 8) + 8, false);
            }
            timingAllowOrigin.tag = 0;
        }
        return timingAllowOrigin;
    }

    @Override
    public final void encode(Encoder encoder, int i) {
        // 16 bytes = 4-byte size + 4-byte tag + an 8-byte payload slot at i + 8.
        encoder.encode(16, i);
        encoder.encode(this.tag, i + 4);
        int i2 = this.tag;
        if (i2 == 0) {
            String[] strArr = this.mSerializedOrigins;
            if (strArr == null) {
                encoder.encodeNullPointer(i + 8, false);
            } else {
                Encoder encoderForArray = encoder.encoderForArray(8, strArr.length, i + 8, -1);
                int i3 = 0;
                while (true) {
                    String[] strArr2 = this.mSerializedOrigins;
                    if (i3 >= strArr2.length) {
                        break;
                    } else {
                        encoderForArray.encode(strArr2[i3], (i3 * 8) + 8, false);
                        i3++;
                    }
                }
            }
        } else if (i2 == 1) {
            byte b = this.mAll;
            ((ByteBuffer) encoder.mEncoderState.algorithm).put(encoder.mBaseOffset + (i + 8), b);
        }
    }
}
