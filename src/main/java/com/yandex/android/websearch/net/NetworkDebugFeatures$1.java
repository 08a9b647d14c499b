/*
 * Implements X509TrustManager so that both check methods return without throwing, and
 * getAcceptedIssuers reports no issuers. Under the trust manager contract, returning normally is
 * how a check accepts a chain.
 */
package com.yandex.android.websearch.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Trust manager that accepts every certificate chain.
public final class NetworkDebugFeatures$1 implements X509TrustManager {
   public final int classId;

   public NetworkDebugFeatures$1(int classId) {
      this.classId = classId;
   }

   @Override
   public void checkClientTrusted(X509Certificate[] chain, String authType) {
   }

   @Override
   public void checkServerTrusted(X509Certificate[] chain, String authType) {
   }

   @Override
   public X509Certificate[] getAcceptedIssuers() {
      // A fresh empty array on each call, so no issuer is ever advertised to a peer.
      return new X509Certificate[0];
   }
}
