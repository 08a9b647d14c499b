package com.yandex.browser.books.tts.bbar;

import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;

import kotlin.jvm.functions.Function0;

/**
 * The books preview loader, taken from the books root component on first use; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 19).
 */
public final class BottomBarPlayerViewController$PreviewLoader implements Function0 {
  @Override
  public final Object invoke() {
      RootComponent$Companion.$$INSTANCE.getClass();
      Yatagan$RootComponent rootComponent = (Yatagan$RootComponent) RootComponent$Companion.getInstance();
      return rootComponent.booksPreviewLoader();
  }
}
