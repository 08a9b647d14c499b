// Stand-in for the browser engine's ConnectivityDetector (its native library is not available).
package org.chromium.chrome.browser.net.connectivitydetector;

public class ConnectivityDetector {
    public ConnectivityDetector() {
    }

    public ConnectivityDetector(Object p0) {
    }

    public Integer mConnectionState;
}
