/*
 * Lazily resolves by reflection an optional method on the class of the chain's default trust
 * manager, with classId picking which one. Value 0 looks for checkServerTrusted(X509Certificate[],
 * String, String), and any other value looks for isSameTrustConfiguration(String, String). The
 * result is the Method, or null when that class does not declare it.
 */
package com.yandex.browser.ssl;

import androidx.compose.ui.node.NodeChain;

import java.lang.reflect.Method;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class TrustManagerMethodLookup implements Function0 {
   public final int classId;
   public final NodeChain nodeChain;

   public TrustManagerMethodLookup(NodeChain nodeChain, int classId) {
      this.classId = classId;
      this.nodeChain = nodeChain;
   }

   @Override
   public final Object invoke() {
      Method method = null;
      int id = this.classId;
      NodeChain chain = this.nodeChain;
      X509TrustManager defaultTrustManager;
      switch(id) {
      case 0:
         defaultTrustManager = chain.getDefaultTrustManager();
         Lazy certificateFactory = TrustUtilKt.certificateFactory$delegate;

         try {
            // getDeclaredMethod sees only methods declared on the concrete class, not inherited
            // ones, so a class that inherits the method still yields null.
            method = defaultTrustManager.getClass().getDeclaredMethod("checkServerTrusted", X509Certificate[].class, String.class, String.class);
         } catch (NoSuchMethodException e) {
         }

         // A missing method is not an error: method stays null and that null is returned.
         return method;
      default:
         defaultTrustManager = chain.getDefaultTrustManager();
         Lazy factoryDelegate = TrustUtilKt.certificateFactory$delegate;

         try {
            method = defaultTrustManager.getClass().getDeclaredMethod("isSameTrustConfiguration", String.class, String.class);
         } catch (NoSuchMethodException e) {
         }

         return method;
      }
   }
}
