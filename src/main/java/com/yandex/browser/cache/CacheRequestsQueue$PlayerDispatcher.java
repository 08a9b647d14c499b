package com.yandex.browser.cache;

import com.yandex.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

/**
 * The book player's dispatcher, built on first use by the dispatchers holder (kind 8); moved out
 * of com.yandex.browser.books.base.AnimationUtilsFunction (id 12).
 */
public final class CacheRequestsQueue$PlayerDispatcher implements Function0 {
  @Override
  public final Object invoke() {
      ExecutorService executorPlayer = Executors.newSingleThreadExecutor(
              new NamedThreadFactory("BookPlayer", 5, 0));
      return new ExecutorCoroutineDispatcherImpl(executorPlayer);
  }
}
