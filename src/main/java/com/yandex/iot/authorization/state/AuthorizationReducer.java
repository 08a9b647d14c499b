/*
 * Computes the next authorization state from the current state and an action. Every handled action
 * produces a new AuthorizationState, except a current-account report that arrives while already
 * authorized, which keeps the state as it is. Login sets Authorized with the account, no token and
 * a fresh OneShot. Logout, a null reported account and a null token all reset to NotAuthorized.
 */
package com.yandex.iot.authorization.state;

import com.yandex.iot.interfaces.auth.AuthorizationAccount;

import org.zaldaren.compound.Action;
import org.zaldaren.compound.Reducer;
import org.zaldaren.compound.State;
import org.zaldaren.compound.oneshot.OneShot;

import yads.bl0$$ExternalSyntheticLambda0;

public final class AuthorizationReducer implements Reducer {

    @Override
    public final State reduce(State state, Action action) {
        // Both casts throw ClassCastException if the reducer is handed another state or action
        // type.
        AuthorizationState authState = (AuthorizationState) state;
        AuthorizationAction authAction = (AuthorizationAction) action;

        Authorization serviceAuthState = authState.getAuthorization();
        Authorization.NotAuthorized notAuthorized = Authorization.NotAuthorized.INSTANCE;
        if (authAction instanceof AuthorizationAction.LoggedIn) {
            // Login ignores the previous state. The null sits in the slot the two-argument
            // constructor below fills with the token.
            Authorization.Authorized s = new Authorization.Authorized(
                    ((AuthorizationAction.LoggedIn) authAction).getAccount(),
                    null,
                    new OneShot(true, false, false)
            );
            return new AuthorizationState(s);
        }
        if (authAction.equals(AuthorizationAction.LoggedOut.INSTANCE)) {
            return new AuthorizationState(notAuthorized);
        }
        if (authAction instanceof AuthorizationAction.GotCurrentAccount) {
            AuthorizationAccount account = ((AuthorizationAction.GotCurrentAccount) authAction).getAccount();
            if (account == null) {
                return new AuthorizationState(notAuthorized);
            }
            // A current-account report never overwrites an existing Authorized, so a token or
            // OneShot set earlier survives.
            if (serviceAuthState instanceof Authorization.Authorized) {
                return authState;
            }

            return new AuthorizationState(
                    new Authorization.Authorized(account)
            );
        }
        if (authAction instanceof AuthorizationAction.GotAuthorizationToken) {
            AuthorizationAction.GotAuthorizationToken token = (AuthorizationAction.GotAuthorizationToken) authAction;
            // With a non-null token, the result is Authorized with the action's account and that
            // token, whatever the previous state was.
            String nonNullToken = token.getToken();
            if (nonNullToken == null) {
                return new AuthorizationState(notAuthorized);
            }
            if (serviceAuthState instanceof Authorization.Authorized) {
                return new AuthorizationState(
                        new Authorization.Authorized(token.getAccount(), nonNullToken)
                );
            }
            return new AuthorizationState(
                    new Authorization.Authorized(token.getAccount(), nonNullToken)
            );
        }
        // Throws for an action that matches no branch
        bl0$$ExternalSyntheticLambda0.m();
        // Never reached after the throw. It only satisfies the required return.
        return null;
    }
}
