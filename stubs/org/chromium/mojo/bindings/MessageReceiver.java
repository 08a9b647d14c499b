// Stand-in for the browser engine's mojo MessageReceiver (its native library is not available).
package org.chromium.mojo.bindings;

public interface MessageReceiver {

    // --- kept ---
    boolean accept(Message message);
    // --- end kept ---
}
