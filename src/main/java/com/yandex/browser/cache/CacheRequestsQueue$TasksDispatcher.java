package com.yandex.browser.cache;

import com.yandex.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

/**
 * The books' task dispatcher, built on first use by the dispatchers holder (kind 8); moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 11).
 */
public final class CacheRequestsQueue$TasksDispatcher implements Function0 {
  @Override
  public final Object invoke() {
      // Each invoke starts a new single-thread executor, so this and the player dispatcher should
      // be invoked once and reused. Tasks on one dispatcher run strictly in order.
      ExecutorService executorIo = Executors.newSingleThreadExecutor(
              new NamedThreadFactory("BooksTasks", 5, 0));
      return new ExecutorCoroutineDispatcherImpl(executorIo);
  }
}
