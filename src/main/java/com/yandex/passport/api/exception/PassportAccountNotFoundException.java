/*
 * Builds the not-found error message either from an account UID or from any key/value pair that
 * failed to match an account.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.common.core.Uid;

public final class PassportAccountNotFoundException extends PassportException {
    public PassportAccountNotFoundException(PassportUid passportUid) {
        super("There is no account with uid " + passportUid);
    }

    public PassportAccountNotFoundException(String key, String value) {
        // For key "login" and value "x", the message reads: There is no account with login = x.
        super("There is no account with " + key + " = " + value);
    }

    public PassportAccountNotFoundException(Uid uid) {
        // Converts the core Uid to a PassportUidImpl, so the message comes from the PassportUid
        // constructor.
        this(PassportUidImpl.from(uid));
    }
}
