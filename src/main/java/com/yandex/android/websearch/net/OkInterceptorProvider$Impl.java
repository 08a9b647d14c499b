package com.yandex.android.websearch.net;

import com.yandex.camera.util.SizeHelper$$ExternalSyntheticLambda0;

import okhttp3.Interceptor;

public final class OkInterceptorProvider$Impl {
   public static final SizeHelper$$ExternalSyntheticLambda0 COMPARATOR = new SizeHelper$$ExternalSyntheticLambda0(19);
   public final Interceptor mInterceptor;
   public final int mOrder;

   public OkInterceptorProvider$Impl(Interceptor interceptor, int order) {
      this.mInterceptor = interceptor;
      this.mOrder = order;
   }
}
