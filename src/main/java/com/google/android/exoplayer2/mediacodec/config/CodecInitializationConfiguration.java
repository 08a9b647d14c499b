/*
 * Holds an immutable set of codec initialization retry settings and a shared default instance
 * built once in the static initializer.
 */
package com.google.android.exoplayer2.mediacodec.config;

public final class CodecInitializationConfiguration {
   public static final CodecInitializationConfiguration DEFAULT;
   public final boolean shouldTryInitCodecsWithRetries;
   public final int retriesCount;
   public final long timeoutMs;
   public final boolean useIncrementalTimeout;

   /**
    * The argument order puts retriesCount before the retry flag, unlike the field order, so
    * positional calls must follow this signature.
    */
   public CodecInitializationConfiguration(int retriesCount, boolean shouldTryInitCodecsWithRetries, long timeoutMs, boolean useIncrementalTimeout) {
      this.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries;
      this.retriesCount = retriesCount;
      this.timeoutMs = timeoutMs;
      this.useIncrementalTimeout = useIncrementalTimeout;
   }

   static {
      // The default turns retries on, with retriesCount 3, timeoutMs 50 and useIncrementalTimeout
      // off.
      DEFAULT = new CodecInitializationConfiguration(3, true, 50L, false);
   }
}
