// Stand-in for the browser engine's FlushForTesting (its native library is not available).
package org.chromium.mojo.bindings.interfacecontrol;

public class FlushForTesting {
}
