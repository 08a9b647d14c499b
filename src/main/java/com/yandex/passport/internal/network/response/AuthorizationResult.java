/*
 * Holds a master token, user info and a client token, each set once through the constructor, which
 * takes the master token first, then the user info, then the client token.
 */
package com.yandex.passport.internal.network.response;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.UserInfo;

public final class AuthorizationResult {

    public final ClientToken clientToken;

    public final MasterToken masterToken;
    public final UserInfo userInfo;

    public AuthorizationResult(MasterToken masterToken, UserInfo userInfo, ClientToken clientToken) {
        this.masterToken = masterToken;
        this.userInfo = userInfo;
        this.clientToken = clientToken;
    }
}
