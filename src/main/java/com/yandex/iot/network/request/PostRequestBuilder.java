/*
 * Builds an OkHttp POST request with a form body. It uses an inherited request builder and URL
 * builder, plus form fields collected in this class.
 */
package com.yandex.iot.network.request;

import com.yandex.div.DivContainerBlock$Frame;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public final class PostRequestBuilder extends DivContainerBlock$Frame {
   /**
    * Accumulates the form field names and values. build reads both lists to create the body.
    */
   public final FormBody.Builder formBodyImpl = new FormBody.Builder(0);

   public PostRequestBuilder() {
      super(14);
   }

   /**
    * Call it only after the inherited builders have been set up. Each call sets the URL and the
    * POST body on the same Request.Builder.
    */
   public final Request build() {
      // The casts assume color holds a Request.Builder and style holds an HttpUrl.Builder.
      Request.Builder requestBuilder = (Request.Builder)this.color;
      // The URL is built at this point, so every URL change made before build is included.
      requestBuilder.url = ((HttpUrl.Builder)this.style).build();
      FormBody.Builder formBody = this.formBodyImpl;
      requestBuilder.post(new FormBody(formBody.names, formBody.values));
      return requestBuilder.build();
   }
}
