package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.pay.base.core.models.contacts.ContactsState;
import com.yandex.pay.base.data.repositories.StateRepository;

public final class ContactsRepositoryImpl extends StateRepository<ContactsState> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public ContactsRepositoryImpl(Object o, int p) {
        super((ContactsState) o);
    }
}
