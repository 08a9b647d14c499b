/*
 * Result of a turbo-app authorization. It bundles the client token, the JWT token, the flow error
 * codes and the granted scopes in final fields.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.JwtToken;

import java.util.ArrayList;
import java.util.List;

public final class PassportTurboAppResult {
    public final List<String> flowErrorCodes;
    public final ArrayList<String> grantedScopes;
    public final JwtToken jwtToken;
    public final ClientToken token;

    /**
     * Arguments come in the order token, JWT, error codes, scopes, which differs from the field
     * order. Both lists are stored as passed, without copying.
     */
    public PassportTurboAppResult(ClientToken clientToken, JwtToken jwtToken, List<String> flowErrorCodes, ArrayList<String> grantedScopes) {
        this.token = clientToken;
        this.jwtToken = jwtToken;
        this.flowErrorCodes = flowErrorCodes;
        this.grantedScopes = grantedScopes;
    }
}
