// Stand-in for the browser engine's MessageReceiver (its native library is not available).
package org.chromium.mojo.bindings;

public interface MessageReceiver {
}
