/*
 * Wraps a PassportUidImpl with the UriHandler.PARENT_UID handler, whose key and Bundle encoding it
 * takes on.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUidImpl;

public final class ParentUidArgument
extends HandlerArgument {
    public ParentUidArgument(PassportUidImpl passportUidImpl) {
        super(UriHandler.PARENT_UID, passportUidImpl);
    }
}
