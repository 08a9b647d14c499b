/*
 * Immutable snapshot of connectivity: whether a connection exists, plus a numeric strength code.
 */
package com.yandex.images;

public final class NetworkInfo {

    /**
     * SimpleNetImageHandler.shouldRetry reads only this flag.
     */
    public final boolean isConnected;
    public final int connectionStrength;

    public NetworkInfo(final boolean isConnected, final int connectionStrength) {
        this.isConnected = isConnected;
        this.connectionStrength = connectionStrength;
    }

    @Override
    public String toString() {
        // Codes 1 to 6 print as labels, and any other value prints as the word null instead of
        // throwing.
        return "NetworkInfo{" +
                "isConnected=" + isConnected +
                ", connectionStrength=" + ((connectionStrength == 6) ? "ETHERNET" :
                                (connectionStrength == 2) ? "MOBILE_2G" :
                                        (connectionStrength == 3) ? "MOBILE_3G" :
                                                (connectionStrength == 4) ? "MOBILE_4G" :
                                                        (connectionStrength == 5) ? "WIRELESS" :
                                                                (connectionStrength == 1) ? "UNKNOWN" :
                                                                        null) +
                '}';
    }
}
