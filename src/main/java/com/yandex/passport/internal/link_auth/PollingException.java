package com.yandex.passport.internal.link_auth;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;

import java.io.IOException;

/**
 * Callers branch on type (1 one-time, 2 daily polling limit); the message is built from the same code.
 */
public final class PollingException
extends IOException {
    public final int type;

    public PollingException(int type) {
        super(QrValueType$EnumUnboxingLocalUtility.limitTypeName(type));
        this.type = type;
    }
}
