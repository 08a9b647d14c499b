/*
 * Dagger factory that picks its product by the id given at construction: 0 builds
 * GetCurrentDefaultCardUseCase and any other value builds GetSelectedBillingContactFlowUseCase.
 * Both receive the dispatchers and the object from getBillingContactsFlowUseCaseProvider cast to
 * GetBillingContactsFlowUseCase, and each get call constructs a fresh instance.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentBillingContactsUseCase_Factory implements Factory {
   public final int id;
   public final Provider dispatchersProvider;
   /**
    * Typed as SlothCoroutineScope_Factory, yet get() expects its product to be a
    * GetBillingContactsFlowUseCase; anything else fails the cast at runtime.
    */
   public final SlothCoroutineScope_Factory getBillingContactsFlowUseCaseProvider;

   public GetCurrentBillingContactsUseCase_Factory(Provider dispatchersProvider, SlothCoroutineScope_Factory getBillingContactsFlowUseCaseProvider, int id) {
      this.id = id;
      this.dispatchersProvider = dispatchersProvider;
      this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
   }

   @Override
   public final Object get() {
      switch(this.id) {
         case 0:
            return new GetCurrentDefaultCardUseCase((DefaultCoroutineDispatchers)this.dispatchersProvider.get(), (GetBillingContactsFlowUseCase)this.getBillingContactsFlowUseCaseProvider.get());
         default:
            return new GetSelectedBillingContactFlowUseCase((DefaultCoroutineDispatchers)this.dispatchersProvider.get(), (GetBillingContactsFlowUseCase)this.getBillingContactsFlowUseCaseProvider.get());
      }
   }
}
