// Stand-in for the browser engine's NetworkChangeNotifier.ConnectionTypeObserver (its native library is not available).
package org.chromium.net;

public interface NetworkChangeNotifier$ConnectionTypeObserver {
}
