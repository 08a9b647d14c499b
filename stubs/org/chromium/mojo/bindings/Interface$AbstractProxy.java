// Stand-in for the browser engine's Interface.AbstractProxy (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$AbstractProxy {
}
