/*
 * Wraps a Credentials instance as a PassportCredentialProvider variant, with value semantics that
 * come entirely from the wrapped object.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.credentials.Credentials;

public final class PassportCredentialProvider$Provided implements PassportCredentialProvider {
    public final Credentials passportCredentials;

    public PassportCredentialProvider$Provided(Credentials passportCredentials) {
        this.passportCredentials = passportCredentials;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal exactly when their credentials are equal, which keeps this
        // consistent with hashCode; passportCredentials must be non-null, or equals and hashCode
        // throw a NullPointerException.
        return obj instanceof PassportCredentialProvider$Provided && this.passportCredentials.equals(((PassportCredentialProvider$Provided) obj).passportCredentials);
    }

    @Override
    public final int hashCode() {
        return this.passportCredentials.hashCode();
    }

    @Override
    public final String toString() {
        return "Provided(passportCredentials=" + this.passportCredentials + ")";
    }
}
