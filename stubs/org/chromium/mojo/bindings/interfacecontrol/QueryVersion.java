// Stand-in for the browser engine's QueryVersion (its native library is not available).
package org.chromium.mojo.bindings.interfacecontrol;

public class QueryVersion {
}
