package com.yandex.browser.sync.signin.portal;

import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.browser.firstscreen.NoOpFirstScreenEndingController;

/**
 * Holds the passport API facade and the first-screen ending controller given at construction,
 * exposing them as final fields with no behaviour of its own.
 */
public final class SmartLockAutoSigninController {

    /**
     * Stored under the interface type, though the constructor accepts only the implementation
     * class.
     */
    public final PassportApiFacadeJava mPassportApiFacade;
    public final NoOpFirstScreenEndingController mFirstScreenEndingController;

    public SmartLockAutoSigninController(PassportApiFacadeJavaImpl passportApiFacade, NoOpFirstScreenEndingController firstScreenEndingController) {
        mPassportApiFacade = passportApiFacade;
        mFirstScreenEndingController = firstScreenEndingController;
    }

}
