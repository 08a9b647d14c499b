/*
 * Streaming handler that only stores the native-methods object given to its constructor and
 * defines no behavior of its own.
 */
package com.yandex.quark.streaming;

import com.yandex.quark.jni.StreamingHandlerNativeMethodsApi;

public final class JniStreamingHandler implements StreamingHandler {
   public final StreamingHandlerNativeMethodsApi nativeMethods;

   public JniStreamingHandler(StreamingHandlerNativeMethodsApi nativeMethods) {
      super();
      this.nativeMethods = nativeMethods;
   }
}
