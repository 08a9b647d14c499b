// Stand-in for the browser engine's DeserializationException (its native library is not available).
package org.chromium.mojo.bindings;

public class DeserializationException {
}
