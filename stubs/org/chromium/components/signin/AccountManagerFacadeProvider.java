// Stand-in for the browser engine's AccountManagerFacadeProvider (its native library is not available):
// the process-wide account facade that the app installs.
package org.chromium.components.signin;

import java.util.concurrent.atomic.AtomicReference;

public final class AccountManagerFacadeProvider {
    public static AccountManagerFacade sInstance;
    public static final AtomicReference<AccountManagerFacade> sAtomicInstance = new AtomicReference<>();

    private AccountManagerFacadeProvider() {
    }

    /** The installed facade; fails while none is installed. */
    public static AccountManagerFacade getInstance() {
        AccountManagerFacade instance = sAtomicInstance.get();
        if (instance == null) {
            throw new IllegalStateException("AccountManagerFacade is not initialized");
        }
        return instance;
    }
}
