// Stand-in for the browser engine's YandexAccountManagerFacade (its native library is not available):
// the engine's account facade over the app's AccountManagerDelegate.
package org.chromium.components.signin;

public class YandexAccountManagerFacade extends AccountManagerFacade {
    public final AccountManagerDelegate mDelegate;

    public YandexAccountManagerFacade() {
        this(null);
    }

    public YandexAccountManagerFacade(org.chromium.components.signin.AccountManagerDelegate p0) {
        mDelegate = p0;
    }

    /** The delegate's accounts, read at once (none without a delegate). */
    @Override
    public org.chromium.base.Promise<java.util.List<android.accounts.Account>> getAccounts() {
        return org.chromium.base.Promise.fulfilled(mDelegate == null
                ? java.util.Collections.emptyList() : java.util.Arrays.asList(mDelegate.getAccounts()));
    }

    /** The engine fills its accounts cache here; there is no engine-side cache to fill. */
    public void warmUpAccountsCacheIfNeeded() {
    }
}
