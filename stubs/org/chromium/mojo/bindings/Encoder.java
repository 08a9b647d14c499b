// Stand-in for the browser engine's Encoder (its native library is not available).
package org.chromium.mojo.bindings;

public class Encoder {
}
