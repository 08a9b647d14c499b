// Stand-in for the browser engine's AccountManagerDelegate (its native library is not available):
// what the engine's account manager facade asks of the app's accounts.
package org.chromium.components.signin;

public interface AccountManagerDelegate {
    void addObserver(AccountsChangeObserver observer);

    org.chromium.google_apis.gaia.GaiaId getAccountGaiaId(String accountEmail);

    android.accounts.Account[] getAccounts();

    AccessTokenData getAuthToken(android.accounts.Account account, String authTokenType) throws AuthException;

    void invalidateAuthToken(String authToken);

    void startReloginActivity(android.content.Context context, android.content.Intent reloginIntent);
}
