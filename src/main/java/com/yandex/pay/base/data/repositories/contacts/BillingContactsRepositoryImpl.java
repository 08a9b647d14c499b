package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.pay.base.core.models.contacts.BillingContactsState;
import com.yandex.pay.base.data.repositories.StateRepository;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BillingContactsRepositoryImpl extends StateRepository<BillingContactsState> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public BillingContactsRepositoryImpl(Object o, int p) {
        super((BillingContactsState) o);
    }

    public MutableStateFlow<BillingContactsState> getBillingContactsState() {
        return mBlockId;
    }
}
