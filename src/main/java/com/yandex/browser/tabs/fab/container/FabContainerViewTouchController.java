package com.yandex.browser.tabs.fab.container;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Decides how touches on a fab container are passed on to the view below it.
 */
public interface FabContainerViewTouchController {
    /**
     * Implementation that never intercepts, handles or dispatches.
     */
    @NonNull
    FabContainerViewTouchController$1 STUB = new FabContainerViewTouchController$1();

  /**
   * Called with every touch on a fab, before any other handling.
   */
  void onDispatchTouchEvent(@NonNull MotionEvent ev);

  boolean shouldInterceptTouches(@NonNull MotionEvent ev);

  /**
   * Дает гарантию, что если вернул 1, действие было передано нужной вюшке.
   */
  boolean onTouchEvent(@NonNull MotionEvent ev);

  /**
   * Вернет 1 только между down и up.
   */
  boolean isDispatching();
}
