// Stand-in for the browser engine's NetworkChangeNotifier (its native library is not available).
package org.chromium.net;

public class NetworkChangeNotifier {
}
