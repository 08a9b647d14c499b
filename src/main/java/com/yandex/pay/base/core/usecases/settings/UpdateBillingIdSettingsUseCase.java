/*
 * Saves either a contact id or a payment method id into user settings by reducing an action on the
 * repository, with the constructor's integer choosing which input type run casts to and which
 * action it builds.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.galraro.cookies.domain.UseCase;
import kotlin.coroutines.Continuation;
import com.yandex.pay.base.core.models.cards.UserPaymentMethod$Id;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.core.network.models.contacts.ContactId;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlin.Unit;

/**
* Updates ids stored in user settings
*/
public final class UpdateBillingIdSettingsUseCase extends UseCase {
/**
 * 0 makes run read the input as a ContactId; any other value reads it as a UserPaymentMethod$Id,
 * so a mismatched input fails the cast.
 */
public final int $r8$classId;
public final UserSettingsRepositoryImpl userSettingsRepository;

/**
* Save received [ContactId] or payment method id to user settings repository
*/
@Override
public final Object run(Object input, Continuation continuation) {
switch ($r8$classId) {
case 0: {
String value = ((ContactId) input).getValue();
userSettingsRepository.reduce(new UpdateBillingIdSettingsUseCase$SaveBillingContactId(value));
return Unit.INSTANCE;
}
default: {
String value = ((UserPaymentMethod$Id) input).value;
userSettingsRepository.reduce(new UpdateBillingIdSettingsUseCase$SavePaymentMethodId(value));
return Unit.INSTANCE;
}
}
}

public UpdateBillingIdSettingsUseCase(
DefaultCoroutineDispatchers dispatchers,
UserSettingsRepositoryImpl userSettingsRepository,
int classId
) {
// Passes the default dispatcher to the base UseCase.
super(dispatchers.default_);
this.$r8$classId = classId;
this.userSettingsRepository = userSettingsRepository;
}
}
