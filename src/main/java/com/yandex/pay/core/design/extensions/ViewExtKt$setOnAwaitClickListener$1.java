/*
 * Click listener that passes a click on to the handler only when more than
 * minClickIntervalInMillis has passed since the last accepted click.
 */
package com.yandex.pay.core.design.extensions;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewExtKt$setOnAwaitClickListener$1 implements View.OnClickListener {
   public Long lastClickTimeMillis;
   public final Function0 $handler;
   public final long minClickIntervalInMillis;

   public ViewExtKt$setOnAwaitClickListener$1(long minClickIntervalInMillis, Function0 handler) {
      this.$handler = handler;
      this.minClickIntervalInMillis = minClickIntervalInMillis;
   }

   // ignores clicks that come within the minimum interval of the previous one
   public void onClick(View view) {
      long currentTimeMillis = System.currentTimeMillis();
      Long lastClick = this.lastClickTimeMillis;
      // Ignored clicks leave the timestamp alone. With a 500 ms interval and an accepted click at
      // 1000, a click at 1500 is dropped and one at 1501 runs.
      if(lastClick == null || currentTimeMillis - lastClick.longValue() > this.minClickIntervalInMillis) {
         this.lastClickTimeMillis = Long.valueOf(currentTimeMillis);
         this.$handler.invoke();
      }

   }
}
