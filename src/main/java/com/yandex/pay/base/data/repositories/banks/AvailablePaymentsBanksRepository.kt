/*
 * Keeps the available-banks loading state in a StateRepository whose starting value is the
 * constructor's source, cast to State, so source must be a non-null State or construction throws.
 * State covers the initial, loading, loaded and failed stages.
 */
package com.yandex.pay.base.data.repositories.banks

import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.base.data.repositories.StateRepository

/**
 * Holds the banks state, starting from source; index, the holder kind (7), is not used.
 */
public class AvailablePaymentsBanksRepository(source: Any?, index: Int) :
    StateRepository<AvailablePaymentsBanksRepository.State>(source as State) {

    public sealed interface State {

        public data object Initial : State
        public data class Data(
            val banksSet: Set<AvailablePaymentsBank>,
            val popularBanksSet: Set<AvailablePaymentsBank>
        ) : State
        public data object Loading : State
        public data object Error : State

        /**
         * True only for Data with a non-empty banksSet; popularBanksSet is not checked, so
         * Data(emptySet, setOf(bank)) gives false.
         */
        public fun containsData(): Boolean = this is Data && this.banksSet.isNotEmpty()
    }
}
