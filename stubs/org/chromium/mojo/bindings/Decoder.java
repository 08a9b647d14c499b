// Stand-in for the browser engine's Decoder (its native library is not available).
package org.chromium.mojo.bindings;

public class Decoder {
}
