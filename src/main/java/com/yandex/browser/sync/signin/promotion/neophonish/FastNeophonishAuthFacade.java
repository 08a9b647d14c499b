/*
 * Sign-in state queries and the registration-page action the promo popup uses.
 */
package com.yandex.browser.sync.signin.promotion.neophonish;

public interface FastNeophonishAuthFacade {
    boolean isSignInProcess();

    boolean isUserLoggedIn();

    void openRegistrationPage();
}
