/*
 * Holds the successful outcome of a token-details request. Equality, hash and text are all based
 * on the wrapped TokenDetails alone.
 */
package com.yandex.pay.base.core.models.paytoken;

final public class TokenDetailsResponse$Success implements TokenDetailsResponse {
    public final TokenDetails tokenDetails;

    public TokenDetailsResponse$Success(TokenDetails tokenDetails) {
        this.tokenDetails = tokenDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenDetailsResponse$Success)) {
            return false;
        }
        // tokenDetails must be non-null, since equals and hashCode call it directly.
        return this.tokenDetails.equals(((TokenDetailsResponse$Success)obj).tokenDetails);
    }

    @Override
    public final int hashCode() {
        return this.tokenDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(tokenDetails=" + this.tokenDetails + ')';
    }
}
