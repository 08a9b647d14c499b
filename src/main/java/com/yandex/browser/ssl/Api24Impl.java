/*
 * Static helpers that run a certificate check through a given X509TrustManager. When the manager
 * is an X509ExtendedTrustManager, the SSLEngine or Socket is passed on to its extended check;
 * otherwise the call falls back to the two-argument check on the chain and auth type. Any
 * CertificateException from the manager reaches the caller unchanged. The last helper builds the
 * extended trust manager from a certificates provider.
 */
package com.yandex.browser.ssl;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Api24Impl {
   /**
    * Engine-bound client check; the engine reaches the manager only on the extended path.
    */
   public static final void checkClientTrusted(@NotNull X509TrustManager trustManager, @Nullable X509Certificate[] certs, @Nullable String authType, @Nullable SSLEngine engine) throws CertificateException {
      if (trustManager instanceof X509ExtendedTrustManager) {
         ((X509ExtendedTrustManager)trustManager).checkClientTrusted(certs, authType, engine);
      } else {
         // A plain manager cannot take the engine, so the engine is dropped and only the chain and
         // auth type are checked.
         trustManager.checkClientTrusted(certs, authType);
      }

   }

   public static final void checkServerTrusted(@NotNull X509TrustManager trustManager, @Nullable X509Certificate[] certs, @Nullable String authType, @Nullable SSLEngine engine) throws CertificateException {
      if (trustManager instanceof X509ExtendedTrustManager) {
         ((X509ExtendedTrustManager)trustManager).checkServerTrusted(certs, authType, engine);
      } else {
         trustManager.checkServerTrusted(certs, authType);
      }

   }

   /**
    * Same dispatch as the engine overloads, but it carries a Socket instead.
    */
   public static final void checkClientTrusted(@NotNull X509TrustManager trustManager, @Nullable X509Certificate[] certs, @Nullable String authType, @Nullable Socket socket) throws CertificateException {
      if (trustManager instanceof X509ExtendedTrustManager) {
         ((X509ExtendedTrustManager)trustManager).checkClientTrusted(certs, authType, socket);
      } else {
         trustManager.checkClientTrusted(certs, authType);
      }

   }

   public static final void checkServerTrusted(@NotNull X509TrustManager trustManager, @Nullable X509Certificate[] certs, @Nullable String authType, @Nullable Socket socket) throws CertificateException {
      if (trustManager instanceof X509ExtendedTrustManager) {
         ((X509ExtendedTrustManager)trustManager).checkServerTrusted(certs, authType, socket);
      } else {
         trustManager.checkServerTrusted(certs, authType);
      }

   }

   /**
    * Returns a YandexExtendedTrustManager typed as YandexTrustManager; any CertificateException
    * raised while building it is passed on.
    */
   @NotNull
   public static final YandexTrustManager createExtendedTrustManager(@NotNull CustomCertificatesProvider certificatesProvider) throws CertificateException {
      return new YandexExtendedTrustManager(certificatesProvider);
   }
}
