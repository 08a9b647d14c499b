// Stand-in for the browser engine's NetError (its native library is not available).
package org.chromium.net;

public class NetError {
}
