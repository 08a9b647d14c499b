package com.yandex.passport.internal.util;

import com.yandex.passport.internal.ui.sloth.menu.UserMenuMessageMapper;
import com.yandex.passport.sloth.command.performers.StubCommandPerformer;
import com.yandex.pay.base.core.models.cards.UserCardState;
import com.yandex.pay.base.core.models.contacts.BillingContactsState$Initial;
import com.yandex.pay.base.core.models.contacts.ContactsState$Initial;
import com.yandex.pay.base.core.models.renderdetails.RequiredFields;
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache;
import com.yandex.pay.base.core.repositories.user.PersonalizationTokenRepository$State$Initial;
import com.yandex.pay.base.core.repositories.user.UserDetailsState$Initial;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.SelectedPaymentMethodRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.PersonalizationTokenRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;

import java.util.Collections;

import dagger.internal.Provider;

/**
 * Factory of the classes that need no dependency, chosen by classId: each call builds a new one.
 * The state repositories start from their initial state; a repository whose state has no initial
 * value starts empty (null).
 */
public final class HashEncoder_Factory implements Provider<Object> {
    public final int classId;

    public HashEncoder_Factory(int classId) {
        this.classId = classId;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 3:
                return new UserMenuMessageMapper();
            case 6:
                return new StubCommandPerformer();
            case 8:
                return new TfaCodeChallengeFailedCache();
            case 9:
                return new SnackbarDataChannel();
            case 10:
                return new MiddlewareEventRepository();
            case 11:
                return new MiddlewaresUpdateRepository();
            case 13:
                return new DefaultUserPaymentMethodRepository(DefaultPaymentMethodRepositoryState.Initial.INSTANCE, 7);
            case 14:
                return new PlusCardRepositoryImpl(null, 7);
            case 15:
                return new SelectedPaymentMethodRepositoryImpl(null, 7);
            case 16:
                return new UserCardsRepositoryImpl(UserCardState.Initial.INSTANCE, 7);
            case 17:
                return new UserSbpTokensRepositoryImpl(UserSbpTokensRepository.State.Initial.INSTANCE, 7);
            case 18:
                return new CashbackBatchRepositoryImpl(null, 7);
            case 19:
                return new BillingContactsRepositoryImpl(BillingContactsState$Initial.INSTANCE, 7);
            case 20:
                return new ContactsRepositoryImpl(ContactsState$Initial.INSTANCE, 7);
            case 21:
                return new OperationsRepositoryImpl(null, 7);
            case 22:
                return new RequiredFieldsRepositoryImpl(new RequiredFields(Collections.emptyList(), Collections.emptyList()), 7);
            case 24:
                return new TransactionIdRepositoryImpl(null, 7);
            case 25:
                return new PersonalizationTokenRepositoryImpl(PersonalizationTokenRepository$State$Initial.INSTANCE, 7);
            case 26:
                return new UserDetailsRepositoryImpl(UserDetailsState$Initial.INSTANCE, 7);
            default:
                throw new AssertionError(classId);
        }
    }
}
