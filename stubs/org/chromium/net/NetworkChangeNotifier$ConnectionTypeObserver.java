// Stand-in for the browser engine's NetworkChangeNotifier.ConnectionTypeObserver (its native library is not available).
package org.chromium.net;

public interface NetworkChangeNotifier$ConnectionTypeObserver {
    public default void onConnectionTypeChanged(int p0) {
    }
}
