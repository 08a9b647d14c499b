// Stand-in for the browser engine's NetworkChangeNotifierAutoDetect (its native library is not available).
package org.chromium.net;

public class NetworkChangeNotifierAutoDetect {
    /** Told of connection and network changes. */
    public interface Observer {
        void onConnectionTypeChanged(int connectionType);

        void onConnectionCostChanged(int connectionCost);

        /** Not every observer follows subtypes. */
        default void onConnectionSubtypeChanged(int connectionSubtype) {
        }

        void onNetworkConnect(int connectionType, long netId);

        void onNetworkSoonToDisconnect(long netId);

        void onNetworkDisconnect(long netId);

        void purgeActiveNetworkList(long[] activeNetIds);
    }
}
