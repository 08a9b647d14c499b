/*
 * Holds process-wide debug network settings on one shared INSTANCE: a network-availability value,
 * a proxy, a host-rewriting interceptor and a flag for accepting all certificates. It also builds
 * SSL socket factories from given trust managers.
 */
package com.yandex.android.websearch.net;

import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import yads.mx$$ExternalSyntheticLambda0;

public final class NetworkDebugFeatures {
   public static final NetworkDebugFeatures INSTANCE = new NetworkDebugFeatures();
   /**
    * Boxed, so it can hold null as well as true or false.
    */
   public Boolean mHasNetwork;
   public NetworkDebugFeatures$WprProxyViaInterceptor mProxyViaInterceptor;
   public Proxy mProxy;
   public boolean mTrustAllCerts;

   /**
    * Initialises an "SSL" context with no key managers, the given trust managers and a fresh
    * SecureRandom. On KeyManagementException or NoSuchAlgorithmException, the exception is passed
    * to mx$$ExternalSyntheticLambda0.m and null is returned, so callers must handle null.
    */
   public static SSLSocketFactory getSSLSocketFactory(TrustManager[] trustManagers) {
      try {
         SSLContext sslContext = SSLContext.getInstance("SSL");
         sslContext.init(null, trustManagers, new SecureRandom());
         return sslContext.getSocketFactory();
      } catch (KeyManagementException | NoSuchAlgorithmException e) {
         mx$$ExternalSyntheticLambda0.m(e);
         return null;
      }
   }
}
