// Stand-in for the browser engine's NetError (its native library is not available).
package org.chromium.net;

public class NetError {
    public static final int OK = 0;

    public static final int ERR_ABORTED = -3;
}
