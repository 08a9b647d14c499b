// Stand-in for the browser engine's AccountManagerFacade (its native library is not available).
package org.chromium.components.signin;

import android.accounts.Account;

import org.chromium.base.Promise;

import java.util.List;

public abstract class AccountManagerFacade {
    /** The accounts on the device, as a promise that settles once they are read. */
    public abstract Promise<List<Account>> getAccounts();
}
