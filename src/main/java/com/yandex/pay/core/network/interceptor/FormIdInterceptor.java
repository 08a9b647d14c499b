/*
 * OkHttp interceptor that adds the form id from the shared FormIdHolder to each request as a
 * header.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.session.FormIdHolder;

import okhttp3.Interceptor;

import okhttp3.Request;
import okhttp3.Response;

public final class FormIdInterceptor implements Interceptor {
   public final FormIdHolder formIdHolder;

   public FormIdInterceptor(FormIdHolder formIdHolder) {
      this.formIdHolder = formIdHolder;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      Request.Builder builder = chain.request().newBuilder();
      // The holder's field is read again on every request, not once at construction; while it is
      // null, no header is added.
      String formId = this.formIdHolder.formId;
      if (formId != null) {
         // addHeader appends, so a form id header already on the request is kept next to this one.
         builder.addHeader("x-pay-form-id", formId);
      }

      return chain.proceed(builder.build());
   }
}
