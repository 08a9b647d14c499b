// Stand-in for the browser engine's NetworkChangeNotifierAutoDetect (its native library is not available).
package org.chromium.net;

public class NetworkChangeNotifierAutoDetect {
}
