// Stand-in for the browser engine's Callbacks (its native library is not available).
package org.chromium.mojo.bindings;

public class Callbacks {
    /** A callback with two arguments, as mojo responders take it. */
    public interface Callback2<T1, T2> {
        void call(T1 arg1, T2 arg2);
    }
}
