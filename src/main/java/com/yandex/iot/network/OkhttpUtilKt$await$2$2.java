/*
 * Adapter that cancels one OkHttp call when invoked and ignores the argument it receives. A single
 * class covers several call sites, and a numeric id set at construction picks the branch. Whatever
 * the branch, the call is cancelled and Unit.INSTANCE is returned when invoke finishes normally.
 */
package com.yandex.iot.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.connection.RealCall;

// Cancels the awaited call when invoked; some variants ignore failures of the cancellation
public final class OkhttpUtilKt$await$2$2 implements Function1 {
   /**
    * Fixed at construction. Any value not in 0 to 6 falls to the default branch.
    */
   public final int $r8$classId;
   /**
    * The call that every branch cancels.
    */
   public final RealCall $this_await;

   public OkhttpUtilKt$await$2$2(RealCall call, int classId) {
      this.$r8$classId = classId;
      this.$this_await = call;
   }

   @Override
   public final Object invoke(Object cause) {
      switch (this.$r8$classId) {
         // Ids 0, 3, 4, 5 and 6 swallow any Throwable thrown by cancel, so invoke still returns
         // Unit.INSTANCE.
         case 0:
            try {
               this.$this_await.cancel();
            } catch (Throwable ignored) {
            }
            return Unit.INSTANCE;
         // Ids 1 and 2, like the default branch, let an exception from cancel propagate to the
         // caller.
         case 1:
            this.$this_await.cancel();
            return Unit.INSTANCE;
         case 2:
            this.$this_await.cancel();
            return Unit.INSTANCE;
         case 3:
            try {
               this.$this_await.cancel();
            } catch (Throwable ignored) {
            }
            return Unit.INSTANCE;
         case 4:
            try {
               this.$this_await.cancel();
            } catch (Throwable ignored) {
            }
            return Unit.INSTANCE;
         case 5:
            try {
               this.$this_await.cancel();
            } catch (Throwable ignored) {
            }
            return Unit.INSTANCE;
         case 6:
            try {
               this.$this_await.cancel();
            } catch (Throwable ignored) {
            }
            return Unit.INSTANCE;
         default:
            this.$this_await.cancel();
            return Unit.INSTANCE;
      }
   }
}
