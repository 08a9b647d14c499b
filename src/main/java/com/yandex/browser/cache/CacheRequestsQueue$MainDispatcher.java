package com.yandex.browser.cache;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * The books' main dispatcher, built on first use by the dispatchers holder (kind 8); moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 10).
 */
public final class CacheRequestsQueue$MainDispatcher implements Function0 {
  @Override
  public final Object invoke() {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      // The immediate dispatcher runs work in place when already on the main thread instead of
      // re-posting it.
      return MainDispatcherLoader.dispatcher.getImmediate();
  }
}
