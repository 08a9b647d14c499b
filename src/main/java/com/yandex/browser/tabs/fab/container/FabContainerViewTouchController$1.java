/*
 * Touch controller that never intercepts, never consumes, never dispatches and ignores reported
 * events. As a result, DragTriggerListener runs its drag logic for every event.
 */
package com.yandex.browser.tabs.fab.container;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class FabContainerViewTouchController$1 implements FabContainerViewTouchController {

  @Override
  public boolean shouldInterceptTouches(@NonNull MotionEvent ev) {
    return false;
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent ev) {
    return false;
  }

  @Override
  public boolean isDispatching() {
    return false;
  }

  @Override
  public void onDispatchTouchEvent(@NonNull MotionEvent ev) {

  }
}
