// Stand-in for the browser engine's Decoder (its native library is not available).
package org.chromium.mojo.bindings;

/**
 * Reads here return zero, false or null, and checks do nothing; the engine's decoder reads each
 * value at its offset in the message and throws DeserializationException on bad data.
 */
public class Decoder {
    public Decoder() {
    }

    public Decoder(org.chromium.mojo.bindings.Message message) {
        mMessage = message;
    }

    public int mBaseOffset;

    public org.chromium.mojo.bindings.Message mMessage;

    public void decreaseStackDepth() {
    }

    public void increaseStackDepth() {
    }

    public org.chromium.mojo.bindings.DataHeader readAndValidateDataHeader(Object p0) {
        return null;
    }

    public boolean readBoolean(int p0, int p1) {
        return false;
    }

    public boolean[] readBooleans(int p0) {
        return null;
    }

    public byte[] readBytes(int p0, int p1, int p2) {
        return null;
    }

    public org.chromium.mojo.bindings.DataHeader readDataHeaderForArray(int p0, int p1) {
        return null;
    }

    public org.chromium.mojo.bindings.DataHeader readDataHeaderForArray(int p0, long p1) {
        return null;
    }

    public void readDataHeaderForMap() {
    }

    public org.chromium.mojo.bindings.DataHeader readDataHeaderForUnion(int p0) {
        return null;
    }

    public double readDouble(int p0) {
        return 0d;
    }

    public int readInt(int p0) {
        return 0;
    }

    public org.chromium.mojo.bindings.InterfaceRequest readInterfaceRequest(int p0) {
        return null;
    }

    public int[] readInts(int p0, int p1) {
        return null;
    }

    public long readLong(int p0) {
        return 0L;
    }

    public org.chromium.mojo.bindings.Decoder readPointer(int p0, boolean p1) {
        return null;
    }

    public org.chromium.mojo.bindings.Interface readServiceInterface(int p0, boolean p1, Object p2) {
        return null;
    }

    public String readString(int p0, boolean p1) {
        return null;
    }

    public void validateBufferSize(int p0, int p1) {
    }
}
