/*
 * Touch listener that claims every touch event a RecyclerView passes to it and then does nothing
 * with it, so the list and its items get no touch input.
 */
package com.yandex.pay.core.design.extensions;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

public final class ViewExtKt$RecyclerViewLockListener$1 implements RecyclerView.OnItemTouchListener {
   public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
   }

   public final void onTouchEvent(RecyclerView view, MotionEvent event) {
   }

   // intercepts every touch so the list cannot be interacted with
   public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
      return true;
   }
}
