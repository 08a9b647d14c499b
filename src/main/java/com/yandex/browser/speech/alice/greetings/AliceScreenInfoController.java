/*
 * Keeps screen state for the current tab, a URL and two flags. While being built, it subscribes
 * three listeners that each get a reference to this controller: one for URL changes on the title
 * holder, one observing the bookmark strategy and one for new tab page state. The title holder is
 * fetched only to subscribe and is not kept. Both lifecycle callbacks this class implements have
 * empty bodies.
 */
package com.yandex.browser.speech.alice.greetings;

import androidx.annotation.NonNull;

import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.prefetch.DispatchingNtpStateListener;
import com.yandex.browser.progress.ProgressControllerUrlListener;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class AliceScreenInfoController implements TabDependenciesCreateWithNative, SentryDependenciesCreate {

  @NonNull
  public final Lazy tabPageFacade;
  @NonNull
  public final Yatagan$FeedSdkComponent$DoubleCheck appScreenInfoController;
  @NonNull
  public final Yatagan$FeedSdkComponent$DoubleCheck tabScreenInfoStrategy;

  /**
   * The constructor sets this to an empty string, so it is non-null before any listener runs.
   */
  @NonNull
  public String currentTabUrl;
  /**
   * Both flags default to false, and no shown code changes them.
   */
  public boolean isSerp;
  public boolean isInFavorites;

  public AliceScreenInfoController(
          @NonNull final Lazy tabPageFacade,
          @NonNull final Lazy titleHolderProvider,
          @NonNull final Yatagan$FeedSdkComponent$DoubleCheck appScreenInfoController,
          @NonNull final Yatagan$FeedSdkComponent$DoubleCheck tabScreenInfoStrategy) {

    this.tabPageFacade = tabPageFacade;
    this.appScreenInfoController = appScreenInfoController;
    this.tabScreenInfoStrategy = tabScreenInfoStrategy;
    this.currentTabUrl = "";
    // The fields are assigned before the listeners are built and registered, so a callback fired
    // during registration already sees them set.
    final ProgressControllerUrlListener titleUrlListener = new ProgressControllerUrlListener(this, 2);
    final AliceScreenInfoController$$ExternalSyntheticLambda1 bookmarkNotifierObserver = new AliceScreenInfoController$$ExternalSyntheticLambda1(this);
    // Each get() that follows resolves its lazy dependency right away. The strategy must be a
    // TabScreenInfoStrategyBookmarks, or the cast throws.
    final DispatchingNtpStateListener ntpStateListener = new DispatchingNtpStateListener(this, 3);
    ((TitleHolder) titleHolderProvider.get()).addUrlChangeListener(titleUrlListener);
    ((TabScreenInfoStrategyBookmarks) tabScreenInfoStrategy.get()).addObserver(bookmarkNotifierObserver);
    ((TabPageFacade) tabPageFacade.get()).addNtpStateListener(ntpStateListener);
  }

  /**
   * The body is empty, so this creation event starts no work here.
   */
  @Override
  public final void onSentryDependenciesCreate() {
  }

  /**
   * Also empty, so native tab dependency creation needs nothing from this controller.
   */
  @Override
  public final void onTabDependenciesCreateWithNative() {
  }
}
