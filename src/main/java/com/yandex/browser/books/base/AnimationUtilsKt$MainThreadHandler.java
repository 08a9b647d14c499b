package com.yandex.browser.books.base;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * The main-thread Handler that AnimationUtilsKt posts to, built on first use; moved out of
 * AnimationUtilsFunction (id 0).
 */
public final class AnimationUtilsKt$MainThreadHandler implements Function0 {
  @Override
  public final Object invoke() {
      Looper looper = Looper.getMainLooper();
      return new Handler(looper);
  }
}
