// Stand-in for the browser engine's QueryVersion (its native library is not available).
package org.chromium.mojo.bindings.interfacecontrol;

public class QueryVersion {
    public QueryVersion() {
    }

    public QueryVersion(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
