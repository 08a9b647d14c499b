// Stand-in for the browser engine's Callbacks (its native library is not available).
package org.chromium.mojo.bindings;

public class Callbacks {
    public static class Callback2<T, U> {
    }
}
