/*
 * A ProxySelector that sends every URI through one fixed proxy given at construction, and ignores
 * reports of failed connections.
 */
package com.yandex.android.websearch.net;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class NetworkDebugFeatures$SimpleProxySelector extends ProxySelector {
   public final Proxy mProxy;

   public NetworkDebugFeatures$SimpleProxySelector(Proxy proxy) {
      this.mProxy = proxy;
   }

   @Override
   public void connectFailed(URI uri, SocketAddress address, IOException e) {
   }

   @Override
   public List<Proxy> select(URI uri) {
      // The URI is not looked at. The list is immutable and has one element, so callers get no
      // fallback proxy.
      return Collections.singletonList(this.mProxy);
   }
}
