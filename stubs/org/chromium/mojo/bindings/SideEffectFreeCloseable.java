// Stand-in for the browser engine's SideEffectFreeCloseable (its native library is not available).
package org.chromium.mojo.bindings;

public class SideEffectFreeCloseable {
}
