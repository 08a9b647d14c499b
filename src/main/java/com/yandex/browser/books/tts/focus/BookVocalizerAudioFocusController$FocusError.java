package com.yandex.browser.books.tts.focus;

import kotlin.jvm.functions.Function0;

/**
 * The error reported when audio focus is not granted, built once; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 20).
 */
public final class BookVocalizerAudioFocusController$FocusError implements Function0 {
  @Override
  public final Object invoke() {
      return new ru.yandex.speechkit.Error(2147483646, "Failed to get audio focus");
  }
}
