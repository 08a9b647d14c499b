package com.yandex.browser.books.tts.bbar;

import android.content.Context;

import com.yandex.browser.books.data.BooksRepository;
import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.books.lib.BooksDelegates;
import com.yandex.browser.books.library.BooksLibraryViewModelFactory;
import com.yandex.browser.books.tts.BookVocalizer;

import kotlin.jvm.functions.Function0;

/**
 * The bottom bar player's view model factory, taken from the books root component; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 18).
 */
public final class BottomBarPlayerViewController$ViewModelFactory implements Function0 {
  @Override
  public final Object invoke() {
      RootComponent$Companion.$$INSTANCE.getClass();
      Yatagan$RootComponent root2 = (Yatagan$RootComponent) RootComponent$Companion.getInstance();
      // Built on first request and stored on the root component, so later calls get the same
      // factory.
      BooksLibraryViewModelFactory bottomBarPlayerViewModelFactoryInstance2 = root2.mBottomBarPlayerViewModelFactoryInstance;
      if (bottomBarPlayerViewModelFactoryInstance2 == null) {
          Context context2 = root2.mContext;
          BookVocalizer bookVocalizer3 = root2.cacheBookVocalizer();
          BooksRepository booksRepository3 = root2.cacheBooksRepository();
          BooksDelegates mWith3 = root2.mWith;
          bottomBarPlayerViewModelFactoryInstance2 = new BooksLibraryViewModelFactory(context2, bookVocalizer3, booksRepository3, mWith3);
          root2.mBottomBarPlayerViewModelFactoryInstance = bottomBarPlayerViewModelFactoryInstance2;
      }
      return (BooksLibraryViewModelFactory) bottomBarPlayerViewModelFactoryInstance2;
  }
}
