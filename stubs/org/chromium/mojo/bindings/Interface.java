// Stand-in for the browser engine's Interface (its native library is not available).
package org.chromium.mojo.bindings;

public interface Interface {
}
