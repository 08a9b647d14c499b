// Stand-in for the browser engine's Encoder (its native library is not available).
package org.chromium.mojo.bindings;

public class Encoder {
    public int mBaseOffset;

    public EncoderState mEncoderState;

    /** The state shared by an encoder and its sub-encoders; algorithm holds the ByteBuffer written to. */
    public static class EncoderState {
        public Object algorithm;
    }

    public void encode(Object p0, int p1, boolean p2) {
    }

    public void encode(boolean[] p0) {
    }

    public void encode(Object p0, int p1, boolean p2, Object p3) {
    }

    public void encode(int p0, String p1, boolean p2) {
    }

    public void encode(int p0, double p1) {
    }

    public void encode(int p0, int p1) {
    }

    public void encode(int p0, int p1, boolean p2) {
    }

    public void encode(int p0, int p1, int p2, byte[] p3) {
    }

    public void encode(int p0, int p1, int[] p2) {
    }

    public void encode(int p0, long p1) {
    }

    public void encode(int p0, org.chromium.mojo.bindings.InterfaceRequest p1) {
    }

    public void encodeNullPointer(int p0, boolean p1) {
    }

    public org.chromium.mojo.bindings.Encoder encoderForArray(int p0, int p1, int p2, int p3) {
        return null;
    }

    public org.chromium.mojo.bindings.Encoder encoderForMap(int p0) {
        return null;
    }

    public org.chromium.mojo.bindings.Encoder getEncoderAtDataOffset(org.chromium.mojo.bindings.DataHeader p0) {
        return null;
    }
}
