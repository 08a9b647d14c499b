/*
 * Finds the cashback for one payment method in the current value of the repository's cashback
 * batch, with the IO dispatcher handed to the base use case. The payment method is turned into a
 * batch item id that keys the batch's items. The result pairs that item with the batch's Plus-user
 * flag.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.models.cashback.CashbackBatchItemIdKt;
import com.galraro.cookies.domain.UseCase;
import kotlin.coroutines.Continuation;
import com.yandex.pay.base.core.models.cards.UserPaymentMethod;
import com.yandex.pay.base.core.models.cashback.CashbackBatch;
import com.yandex.pay.base.core.models.cashback.CashbackBatchItem;

import com.yandex.pay.base.core.models.cashback.SingleCashback;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;


public final class GetCashbackUseCase extends UseCase {

    public final CashbackBatchRepositoryImpl cashbackBatchRepository;

    public GetCashbackUseCase(final DefaultCoroutineDispatchers dispatchers,
                              final CashbackBatchRepositoryImpl cashbackBatchRepository) {
        super(dispatchers.io);
        this.cashbackBatchRepository = cashbackBatchRepository;
    }

    @Override
    public final Object run(Object userPaymentMethod,
                            Continuation continuation) {
        // The argument is cast unchecked, so anything other than a UserPaymentMethod throws
        // ClassCastException.
        final CashbackBatchItem.Id id = CashbackBatchItemIdKt.toCashbackBatchItemId((UserPaymentMethod) userPaymentMethod);
        final CashbackBatch cashbackBatch = cashbackBatchRepository.action.getValue();
        if (cashbackBatch != null) {
            // An id absent from the items is not checked, so whatever get returns for it, possibly
            // null, goes into the result.
            final CashbackBatchItem item = (CashbackBatchItem) cashbackBatch.getItems().get(id);
            return new SingleCashback(item, cashbackBatch.isPlusUser());
        } else {
            // No batch loaded yet yields null rather than an error.
            return null;
        }
    }
}
