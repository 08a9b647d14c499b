// Stand-in for the browser engine's mojo DeserializationException (its native library is not available).
package org.chromium.mojo.bindings;

public class DeserializationException extends RuntimeException {

    // --- kept ---
    public DeserializationException(String message) {
        super(message);
    }
    // --- end kept ---
}
