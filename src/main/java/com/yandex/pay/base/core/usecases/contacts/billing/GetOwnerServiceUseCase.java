/*
 * Answers each call with a new ContactOwnerService built from the fixed string "pay"; neither the
 * parameter nor the continuation is read.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.galraro.cookies.domain.UseCase;
import kotlin.coroutines.Continuation;
import com.yandex.pay.core.network.models.contacts.ContactOwnerService;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetOwnerServiceUseCase extends UseCase {
   public GetOwnerServiceUseCase(CoroutineDispatcher coroutineDispatcher, int kind) {
      super(coroutineDispatcher);
   }

   @Override
   public final Object run(Object param, Continuation continuation) {
      return new ContactOwnerService("pay");
   }
}
