/*
 * Exposes the contacts repository's action flow so callers can observe contacts state. The
 * parameter is ignored, the same flow object is returned on every call, and mainImmediate is
 * handed to the base class as its dispatcher.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;

public final class GetContactsStateFlowUseCase extends FlowUseCase {
   public final ContactsRepositoryImpl contactsRepository;

   public GetContactsStateFlowUseCase(DefaultCoroutineDispatchers dispatchers, ContactsRepositoryImpl contactsRepository) {
      super(dispatchers.mainImmediate);
      this.contactsRepository = contactsRepository;
   }

   @Override
   public final Flow run(Object param) {
      return this.contactsRepository.action;
   }
}
