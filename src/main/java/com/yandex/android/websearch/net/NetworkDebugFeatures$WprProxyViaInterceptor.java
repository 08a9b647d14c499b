/*
 * An OkHttp interceptor that points each request at one fixed host. It picks one of two ports by
 * the URL scheme and sends the rewritten request on through the chain.
 */
package com.yandex.android.websearch.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

// Sends every request to the configured host and port, keeping the original host in the Host header.
public final class NetworkDebugFeatures$WprProxyViaInterceptor implements Interceptor {
   public final int mHttpPort;
   public final String mHost;
   public final int mHttpsPort;

   public NetworkDebugFeatures$WprProxyViaInterceptor(String host, int httpPort, int httpsPort) {
      this.mHost = host;
      this.mHttpPort = httpPort;
      this.mHttpsPort = httpsPort;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      HttpUrl url = chain.request().url();
      String originalHost = url.host();
      boolean isHttps = "https".equalsIgnoreCase(url.scheme());
      okhttp3.Request.Builder requestBuilder = chain.request().newBuilder();
      HttpUrl.Builder urlBuilder = url.newBuilder();
      // Only the host and the port change, so the path, the query and the scheme are kept.
      urlBuilder.host(this.mHost);
      int port;
      if (isHttps) {
         port = this.mHttpsPort;
      } else {
         port = this.mHttpPort;
      }

      urlBuilder.port(port);
      requestBuilder.url(urlBuilder.build());
      // originalHost was read before the rewrite, so this header carries the request's own host
      // name, not mHost.
      requestBuilder.addHeader("Host", originalHost);
      return chain.proceed(requestBuilder.build());
   }
}
