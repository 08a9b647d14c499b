/*
 * Stores the auto-login-disabled boolean under the is-auto-login-disabled key, which
 * IsClientBoundHandler writes with putBoolean.
 */
package com.yandex.passport.internal.methods;

public final class AutoLoginDisabledArgument
extends HandlerArgument {
    public AutoLoginDisabledArgument(boolean disabled) {
        super(IsClientBoundHandler.IS_AUTO_LOGIN_DISABLED, disabled);
    }
}
