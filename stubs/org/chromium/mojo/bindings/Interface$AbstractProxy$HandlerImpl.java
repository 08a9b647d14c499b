// Stand-in for the browser engine's Interface.AbstractProxy.HandlerImpl (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$AbstractProxy$HandlerImpl {
}
