/*
 * Value holder for a code-by-uid request that pairs an account uid with the credential provider to
 * use. Equality, hashing and toString all use both fields.
 */
package com.yandex.passport.internal.methods.requester;

import com.yandex.passport.api.PassportCredentialProvider;
import com.yandex.passport.api.PassportUidImpl;

public final class GetCodeMethodRequester$Params {

    public final PassportCredentialProvider credentialProvider;

    public final PassportUidImpl passportUid;

    public GetCodeMethodRequester$Params(PassportUidImpl passportUid,
            PassportCredentialProvider credentialProvider) {
        this.passportUid = passportUid;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetCodeMethodRequester$Params) {
            GetCodeMethodRequester$Params params = (GetCodeMethodRequester$Params) obj;
            // Both fields are dereferenced, so neither may be null; two instances are equal only
            // when the uid and the provider both match.
            if (this.passportUid.equals(params.passportUid) && this.credentialProvider.equals(params.credentialProvider)) {
                return true;
            }
        }
        return false;
    }

    @Override

        public final int hashCode() {
        // Example: uid hash 4 and provider hash 7 give 7 + 4 * 31 = 131.
        return this.credentialProvider.hashCode() + (this.passportUid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Params(passportUid=" + passportUid + ", credentialProvider=" + credentialProvider + ")";
    }
}
