/*
 * Forwards host-activity lifecycle events into the enclosing morda state. On start it replays an
 * entry stored in the transactions controller. On resume and pause it broadcasts whether the morda
 * is on top, but only while the morda is shown.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.event.morda.MordaOnTopChangedEvent;
import ru.yandex.searchplugin.portal.api2.DivServices;

public final class ShowMordaState$ActivityLifecycleObserver implements DefaultLifecycleObserver {
   public final ShowMordaState this$0;

   public ShowMordaState$ActivityLifecycleObserver(ShowMordaState $outer) {
      this.this$0 = $outer;
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      // When the controller's promo field holds an entry, its continuation and request data are
      // handed back to performTransaction. A null promo makes onStart do nothing.
      DivServices transactionsController = this.this$0.ntpFragmentTransactionsController;
      OkHttpCallbackApp promo = (OkHttpCallbackApp) transactionsController.promo;
      if (promo != null) {
         Function1 requestData = (Function1) promo.requestData;
         transactionsController.performTransaction((Function0) promo.continuation, requestData);
      }
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      ShowMordaState state = this.this$0;
      // Resume sends true and pause sends false, so observers see the morda leave the top each
      // time the activity pauses. A hidden morda sends no event.
      if (state.isMordaShown()) {
         state.mordaOnTopChangedObservable.notifyObservers(new MordaOnTopChangedEvent(true));
      }
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
      ShowMordaState state = this.this$0;
      if (state.isMordaShown()) {
         state.mordaOnTopChangedObservable.notifyObservers(new MordaOnTopChangedEvent(false));
      }
   }
}
