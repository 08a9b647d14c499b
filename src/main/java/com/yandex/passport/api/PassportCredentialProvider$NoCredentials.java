/*
 * The PassportCredentialProvider variant that sends no client credentials (GetCodeMethodRequester
 * maps it to CredentialProvider.NoCredentials).
 */
package com.yandex.passport.api;

public final class PassportCredentialProvider$NoCredentials implements PassportCredentialProvider {
    public static final PassportCredentialProvider$NoCredentials INSTANCE = new PassportCredentialProvider$NoCredentials();

    private PassportCredentialProvider$NoCredentials() {
    }

    @Override
    public final String toString() {
        return "NoCredentials";
    }
}
