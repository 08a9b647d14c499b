/*
 * Pairs an interceptor with an integer order; COMPARATOR sorts these ascending, so lower orders
 * come first.
 */
package com.yandex.android.websearch.net;

import java.util.Comparator;

import okhttp3.Interceptor;

public final class OkInterceptorProvider$Impl {
   /**
    * Integer.compare avoids the overflow that subtracting two orders could cause. Equal orders
    * compare as 0 and keep no defined precedence.
    */
   public static final Comparator<OkInterceptorProvider$Impl> COMPARATOR = (a, b) -> Integer.compare(a.mOrder, b.mOrder);
   public final Interceptor mInterceptor;
   public final int mOrder;

   public OkInterceptorProvider$Impl(Interceptor interceptor, int order) {
      this.mInterceptor = interceptor;
      this.mOrder = order;
   }
}
