/*
 * Network implementation that pairs a DefaultNetwork delegate with an ordered list of
 * interceptors, storing both references as given.
 */
package com.yandex.xplat.common;

import java.util.ArrayList;

public final class NetworkIntermediate implements Network {
    public final DefaultNetwork delegate;
    public final ArrayList<NetworkInterceptor> interceptors;

    public NetworkIntermediate(DefaultNetwork delegate,
                               ArrayList<NetworkInterceptor> interceptors) {
        this.delegate = delegate;
        this.interceptors = interceptors;
    }
}
