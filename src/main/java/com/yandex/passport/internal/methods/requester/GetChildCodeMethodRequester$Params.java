/*
 * Value holder for the child and parent uids that go with a child-code request. Equality, hashing
 * and the text form also fold in the fixed FromProperties credential-provider constant. As a
 * result, two instances are equal exactly when both uids are equal.
 */
package com.yandex.passport.internal.methods.requester;

import com.yandex.passport.api.PassportCredentialProvider$FromProperties;
import com.yandex.passport.api.PassportUidImpl;

public final class GetChildCodeMethodRequester$Params {

    public final PassportUidImpl childUid;

    public final PassportUidImpl parentUid;

    public GetChildCodeMethodRequester$Params(PassportUidImpl childUid,
            PassportUidImpl parentUid) {
        this.childUid = childUid;
        this.parentUid = parentUid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetChildCodeMethodRequester$Params) {
            GetChildCodeMethodRequester$Params params = (GetChildCodeMethodRequester$Params) obj;
            // Both uids must match. The provider check below compares the same constant with
            // itself, so the uid match alone decides the result.
            if (this.childUid.equals(params.childUid) && this.parentUid.equals(params.parentUid)) {
                // The credential provider is the same constant on both sides.
                PassportCredentialProvider$FromProperties companion = PassportCredentialProvider$FromProperties.INSTANCE;
                if (companion.equals(companion)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override

        public final int hashCode() {
        // Combines the hashes as (childUid * 31 + parentUid) * 31 + provider, so equal instances
        // always produce equal hashes.
        return PassportCredentialProvider$FromProperties.INSTANCE.hashCode() + (this.parentUid.hashCode()
                + this.childUid.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Params(childUid=" + childUid + ", parentUid=" + parentUid + ", credentialProvider="
                + PassportCredentialProvider$FromProperties.INSTANCE + ")";
    }
}
