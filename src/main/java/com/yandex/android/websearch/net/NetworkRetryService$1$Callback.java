/*
 * Pairs a job handler with the JobParameters it runs for. Equality compares only the parameters,
 * by reference, so two callbacks for the same job are equal whichever handler made them.
 */
package com.yandex.android.websearch.net;

import android.app.job.JobParameters;

public final class NetworkRetryService$1$Callback {
   public final NetworkRetryService$1 mHandler;
   public final JobParameters mInner;

   public NetworkRetryService$1$Callback(NetworkRetryService$1 handler, JobParameters inner) {
      this.mHandler = handler;
      this.mInner = inner;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof NetworkRetryService$1$Callback && this.mInner == ((NetworkRetryService$1$Callback)other).mInner;
   }

   @Override
   public int hashCode() {
      // mInner must not be null, or hashCode throws a NullPointerException.
      return this.mInner.hashCode();
   }
}
