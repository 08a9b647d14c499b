/*
 * Groups a database helper, an accounts retriever and the client-token dropping interactor in
 * public final fields that are set once by the constructor. The shown code declares no methods
 * that use them.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.DatabaseHelper;

public final class ClientTokenDroppingWrapper {
    public final DatabaseHelper databaseHelper;
    public final AccountsRetriever accountsRetriever;
    public final ClientTokenDroppingInteractor clientTokenDroppingInteractor;

    public ClientTokenDroppingWrapper(DatabaseHelper databaseHelper, AccountsRetriever accountsRetriever,
            ClientTokenDroppingInteractor clientTokenDroppingInteractor) {
        this.databaseHelper = databaseHelper;
        this.accountsRetriever = accountsRetriever;
        this.clientTokenDroppingInteractor = clientTokenDroppingInteractor;
    }
}
