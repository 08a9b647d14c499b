/*
 * Clears a pending book reopen target whenever an activation starts or the activity pauses. The
 * constructor registers this object with the activator (via adapter id 0), with tab navigation
 * events and with the activity callback dispatcher.
 */
package com.yandex.browser.tabs.books;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.BookReaderFeature;
import com.yandex.browser.tabs.TabsEventDispatcher$1;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

public final class BooksReopener implements ActivityPauseResume {
  public final BooksOpener opener;
  public final BookReaderStateDispatcher readerState;
  public final BookReaderFeature feature;

  /**
   * Nullable target; both the activation start and the pause callback reset it to null.
   */
  public Target targetToReopen;

  public BooksReopener(BooksOpener booksOpener, BookReaderStateDispatcher readerState,
      BookReaderFeature feature, TabNavigationEvents tabEvents, Activator activator,
      ActivityCallbackDispatcher activityCallbackDispatcher) {
    opener = booksOpener;
    this.readerState = readerState;
    this.feature = feature;

    activator.addActivationListener(new ActivationListenerAdapter(this, 0));

    // The observer gets this reopener and id 10, with true passed as its second argument.
    tabEvents.addObserver(new TabsEventDispatcher$1(this, 10), true);

    activityCallbackDispatcher.addListener(this);
  }

  @Override
  public void onActivityPause() {
    targetToReopen = null;
  }
}
