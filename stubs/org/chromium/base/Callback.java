// Stand-in for the browser engine's Callback (its native library is not available).
package org.chromium.base;

public interface Callback<T> {

    // --- kept ---
    void onResult(T result);
    // --- end kept ---
}
