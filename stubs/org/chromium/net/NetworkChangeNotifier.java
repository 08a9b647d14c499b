// Stand-in for the browser engine's NetworkChangeNotifier (its native library is not available).
package org.chromium.net;

public class NetworkChangeNotifier {
    public Object mConnectionTypeObservers;

    public static boolean sInstance;

    public static Object addConnectionTypeObserver(Object p0) {
        return null;
    }

    public static void forceConnectivityState(boolean p0) {
    }

    public static void init() {
    }

    public static void setAutoDetectConnectivityState(boolean p0) {
    }
}
