/*
 * Boolean argument handlers: each constant pairs a key with a default, kept in QrTextData's text
 * and flag fields, and every constant here uses false. parse and serialize map straight onto
 * Bundle.getBoolean and putBoolean under that key, so a flag that was never written reads back as
 * false.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.qrscanner.google.QrTextData;

public final class IsClientBoundHandler
extends QrTextData implements ArgumentHandler {
    public static final IsClientBoundHandler ACCEPTED_OR_DECLINED = new IsClientBoundHandler("accepted-or-declined", false);
    public static final IsClientBoundHandler IS_AUTO_LOGIN_DISABLED = new IsClientBoundHandler("is-auto-login-disabled", false);
    public static final IsClientBoundHandler SAVED_PUSH_PAYLOAD_REMOVED = new IsClientBoundHandler("saved_push_payload_removed", false);
    public static final IsClientBoundHandler FLAG_CREDENTIAL_MANAGER_FOR_AUTOLOGIN = new IsClientBoundHandler("flag_credential_manager_for_autologin",
            false);
    public static final IsClientBoundHandler INSTANCE = new IsClientBoundHandler("client-bound", false);
    public static final IsClientBoundHandler FORCE_UPDATE = new IsClientBoundHandler("force_update", false);
    public static final IsClientBoundHandler NEED_DISPLAY_NAME_VARIANTS = new IsClientBoundHandler("need-display-name-variants", false);

    public IsClientBoundHandler(String key, boolean flag) {
        super(key, flag);
    }

    @Override
    public String getKey() {
        // The key is the text field set from the constructor's first argument.
        return text;
    }

    /** A missing entry reads as the flag given at construction. */
    @Override
    public Object parse(Bundle bundle) {
        return bundle.getBoolean(text, flag);
    }

    @Override
    public void serialize(Bundle bundle, Object value) {
        // value is cast to Boolean and then unboxed, so a null or a non-Boolean value throws
        // instead of being written.
        bundle.putBoolean(text, (Boolean) value);
    }
}
