/*
 * Immutable value holding the environment, master token and allowed alias types passed to the
 * master-token authorization use case. Equality, hash and text form are all derived from these
 * three fields.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.core.Environment;

import java.util.ArrayList;

public final class AuthorizeByMasterTokenUseCase$Params
{
    public final Environment environment;
    public final MasterToken masterToken;
    public final ArrayList allowedAliasTypes;

    public AuthorizeByMasterTokenUseCase$Params(Environment environment, MasterToken masterToken, ArrayList allowedAliasTypes){
        this.environment = environment;
        this.masterToken = masterToken;
        this.allowedAliasTypes = allowedAliasTypes;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identical references short-circuit to true. Otherwise the other object must be this
        // type, with the same environment instance (compared by reference, not equals) and an
        // equal token and alias list.
        if (this != obj) {
            if (obj instanceof AuthorizeByMasterTokenUseCase$Params) {
                AuthorizeByMasterTokenUseCase$Params params = (AuthorizeByMasterTokenUseCase$Params) obj;
                if (environment == params.environment && masterToken.equals(params.masterToken) && allowedAliasTypes.equals(params.allowedAliasTypes)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // With field hashes e, m and a the result is (e*31 + m)*31 + a. A null field makes this
        // throw NullPointerException.
        int i = environment.hashCode();
        i *= 31;
        int l = masterToken.hashCode() + i;
        return (l * 31) + allowedAliasTypes.hashCode();
    }

    @Override
    public String toString()
    {
        // Gives text like Params(environment=X, masterToken=Y, allowedAliasTypes=[...]), using
        // each field's own toString.
        return (new StringBuilder("Params(environment=")).append(environment).append(", masterToken=").append(masterToken).append(", allowedAliasTypes=").append(allowedAliasTypes).append(')').toString();
    }

}
