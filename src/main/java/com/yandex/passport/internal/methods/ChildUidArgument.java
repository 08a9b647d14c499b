/*
 * Wraps a PassportUidImpl with the UriHandler.CHILD_UID handler, whose key and Bundle encoding it
 * takes on.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUidImpl;

public final class ChildUidArgument
extends HandlerArgument {
    public ChildUidArgument(PassportUidImpl passportUidImpl) {
        super(UriHandler.CHILD_UID, passportUidImpl);
    }
}
