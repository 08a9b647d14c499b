/*
 * Holds the values of an authorization-start response in final fields set once: the authorize and
 * register flags, a track id, the auth methods and errors, the masked or formatted contact details
 * and an int account type.
 */
package com.yandex.passport.internal.network.response;

import java.util.ArrayList;
import java.util.List;

public final class AuthorizationStartResult {

    public final List errors;

    public final int accountType;

    public final ArrayList authMethods;

    public final boolean canAuthorize;

    public final boolean canRegister;
    public final String formattedPhoneNumber;
    public final String magicLinkEmail;
    public final String maskedLogin;

    public final String maskedPhoneNumber;

    public final String trackId;

    /**
     * The lists are stored as passed, not copied, so later changes to the caller's ArrayLists show
     * through errors and authMethods. errors is typed as List, but it must arrive as an ArrayList.
     */
    public AuthorizationStartResult(
            boolean canAuthorize,
            boolean canRegister,
            String trackId,
            ArrayList authMethods,
            ArrayList errors,
            String formattedPhoneNumber,
            String maskedLogin,
            int accountType,
            String magicLinkEmail,
            String maskedPhoneNumber) {
        this.canAuthorize = canAuthorize;
        this.canRegister = canRegister;
        this.trackId = trackId;
        this.authMethods = authMethods;
        this.errors = errors;
        this.formattedPhoneNumber = formattedPhoneNumber;
        this.maskedLogin = maskedLogin;
        this.accountType = accountType;
        this.magicLinkEmail = magicLinkEmail;
        this.maskedPhoneNumber = maskedPhoneNumber;
    }
}
