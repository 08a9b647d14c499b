/*
 * Wraps a PassportUidImpl with IntHandler.UID, unlike the child and parent uid arguments, which
 * use UriHandler handlers.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUidImpl;

public final class PassportUidArgument
extends HandlerArgument {
    public PassportUidArgument(PassportUidImpl passportUidImpl) {
        super(IntHandler.UID, passportUidImpl);
    }
}
