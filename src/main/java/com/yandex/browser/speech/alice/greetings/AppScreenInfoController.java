/*
 * Observable source of app screen info that remembers the last value. notifyScreenInfoChanged
 * stores the value and then passes it to each registered observer. addObserver replays the stored
 * value to a new observer at once, so late subscribers catch up. Listeners are cast to
 * AliceAppScreenInfoReporter$$ExternalSyntheticLambda0, so any other listener type fails with a
 * ClassCastException.
 */
package com.yandex.browser.speech.alice.greetings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.Observable;

import dagger.internal.Providers;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class AppScreenInfoController implements Observable {

  @NonNull public final ObserverList observers;
  /**
   * Null until the first notifyScreenInfoChanged, so an observer added before that first receives
   * null.
   */
  @Nullable public Providers lastData;

  public AppScreenInfoController() {
    this.observers = new ObserverList();
  }

  @Override
  public final void addObserver(@NonNull final Object listener) {
    AliceAppScreenInfoReporter$$ExternalSyntheticLambda0 appScreenInfoObserver = (AliceAppScreenInfoReporter$$ExternalSyntheticLambda0) listener;
    observers.addObserver(appScreenInfoObserver);
    // The observer is added before the replay, so it receives the current value and is then in the
    // list for later changes.
    appScreenInfoObserver.onAppScreenInfoChanged(lastData);
  }

  public final void notifyScreenInfoChanged(Providers providers) {
    // Stored before iterating, so an observer added during a notification is replayed the new
    // value rather than the old one.
    lastData = providers;
    Iterator iterator = observers.iterator();
    while (iterator.hasNext()) {
      ((AliceAppScreenInfoReporter$$ExternalSyntheticLambda0) iterator.next()).onAppScreenInfoChanged(providers);
    }
  }

  @Override
  public final void removeObserver(@NonNull final Object listener) {
    AliceAppScreenInfoReporter$$ExternalSyntheticLambda0 appScreenInfoObserver = (AliceAppScreenInfoReporter$$ExternalSyntheticLambda0) listener;
    observers.removeObserver(appScreenInfoObserver);
  }
}
