/*
 * The PassportCredentialProvider variant that takes the client credentials from the library's
 * properties (GetCodeMethodRequester maps it to CredentialProvider.FromProperties).
 */
package com.yandex.passport.api;

public final class PassportCredentialProvider$FromProperties implements PassportCredentialProvider {
    public static final PassportCredentialProvider$FromProperties INSTANCE = new PassportCredentialProvider$FromProperties();

    private PassportCredentialProvider$FromProperties() {
    }

    @Override
    public final String toString() {
        return "FromProperties";
    }
}
