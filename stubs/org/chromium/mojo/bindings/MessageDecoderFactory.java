// Stand-in for steps of the browser engine's generated mojom code (its native library is not available).
package org.chromium.mojo.bindings;

/** Steps every generated mojom struct repeats: starting a decoder, reading and writing array elements. */
public final class MessageDecoderFactory {
    private MessageDecoderFactory() {
    }

    /** A decoder over the message, one level deep; the caller calls decreaseStackDepth when done. */
    public static Decoder createDecoder(Message message) {
        Decoder decoder = new Decoder(message);
        decoder.increaseStackDepth();
        return decoder;
    }

    /** Follows the pointer of array element index, after the array's header. */
    public static Decoder createElementDecoder(int index, int elementSize, int headerSize, Decoder decoder, boolean nullable) {
        return decoder.readPointer(headerSize + elementSize * index, nullable);
    }

    /** Reads the string of array element index, after the array's header. */
    public static String readElementString(int index, int elementSize, int headerSize, Decoder decoder, boolean nullable) {
        return decoder.readString(headerSize + elementSize * index, nullable);
    }

    /** Writes a string element at elementOffset past the header and returns the next index. */
    public static int encodeElementString(int elementOffset, int headerSize, Encoder encoder, String value, boolean nullable, int index, int step) {
        encoder.encode(value, headerSize + elementOffset, nullable);
        return index + step;
    }
}
