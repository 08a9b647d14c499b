/*
 * Holds the personalization user token as a state value whose equality and hash depend on the
 * token string alone.
 */
package com.yandex.pay.base.core.repositories.user;

import com.yandex.pay.core.models.ShortPersonalizationToken;

public final class PersonalizationTokenRepository$State$Data implements PersonalizationTokenRepository$State {
    public final String personalizationUserToken;

    /**
     * Expects a non-null token, because equals and hashCode call methods on it directly.
     */
    public PersonalizationTokenRepository$State$Data(String str) {
        this.personalizationUserToken = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PersonalizationTokenRepository$State$Data) && this.personalizationUserToken.equals(((PersonalizationTokenRepository$State$Data) obj).personalizationUserToken);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.personalizationUserToken.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the token through ShortPersonalizationToken instead of the raw string.
        return "Data(personalizationUserToken=" + new ShortPersonalizationToken(this.personalizationUserToken).toString() + ')';
    }
}
