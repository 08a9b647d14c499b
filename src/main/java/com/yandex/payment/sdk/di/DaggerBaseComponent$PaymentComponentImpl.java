/*
 * Child component that reuses its parent's cached providers and adds one cached payment
 * coordinator built with the supplied payment module.
 */
package com.yandex.payment.sdk.di;

import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.divpro.stories.story.StoryViewController_Factory;
import com.yandex.payment.common.di.ChallengeDeps;
import com.yandex.payment.common.di.IPaymentDeps;
import com.yandex.payment.sdk.model.PaymentCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerBaseComponent$PaymentComponentImpl implements IPaymentDeps, ChallengeDeps {
   public final DaggerBaseComponent$BaseComponentImpl baseComponentImpl;
   public final DivContainerBlock$Frame paymentModule;
   public final Provider providePaymentCoordinatorProvider;

   public DaggerBaseComponent$PaymentComponentImpl(DaggerBaseComponent$BaseComponentImpl baseComponentImpl, DivContainerBlock$Frame paymentModule) {
      this.baseComponentImpl = baseComponentImpl;
      this.paymentModule = paymentModule;
      // Wrapped per instance, so each payment component gets its own coordinator. The app context,
      // payment API, callbacks holder, polling holder, reporter, bio-challenge callbacks and payer
      // inside it are the parent's shared objects.
      this.providePaymentCoordinatorProvider = DoubleCheck.provider(new StoryViewController_Factory(paymentModule, baseComponentImpl.provideAppContextProvider, baseComponentImpl.providePaymentApiProvider, baseComponentImpl.paymentCallbacksHolderProvider, baseComponentImpl.paymentPollingHolderProvider, baseComponentImpl.provideExtendedEventReporterProvider, baseComponentImpl.bioChallengeCallbacksImplProvider, baseComponentImpl.providePayerProvider, 3));
   }

   /**
    * The first call builds the coordinator, and later calls return the same one.
    */
   public final PaymentCoordinator paymentCoordinator() {
      return (PaymentCoordinator)this.providePaymentCoordinatorProvider.get();
   }
}
