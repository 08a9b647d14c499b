// Stand-in for the browser engine's Interface.Stub (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$Stub {
}
