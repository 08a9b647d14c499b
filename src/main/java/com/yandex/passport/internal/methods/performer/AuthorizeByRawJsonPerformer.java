/*
 * Authorizes from a raw JSON string synchronously, without a coroutine block. It reads the
 * environment and JSON arguments from the method and converts the environment's integer into an
 * Environment. It then calls LoginController.authorizeByRawJson and turns the result into an
 * account with DimensionKt.toPassportAccount. Any exception inside becomes a Result.Failure.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.methods.Method;

import flex.utils.android.DimensionKt;

import kotlin.Result;

public final class AuthorizeByRawJsonPerformer implements MethodPerformer {

    public final LoginController loginController;

    public AuthorizeByRawJsonPerformer(LoginController loginController) {
        this.loginController = loginController;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // This cast sits outside the try, so a Method of another type throws instead of returning
        // Result.Failure.
        Method.AuthorizeByRawJson rawJsonMethod = (Method.AuthorizeByRawJson) method;
        // Everything in here is caught, including the argument casts and the login call, and
        // handed back as Result.Failure.
        try {
            // On success the converted account itself is returned; only failures come back as a
            // Result.Failure object.
            return DimensionKt.toPassportAccount(this.loginController.authorizeByRawJson(Environment.from(((PassportEnvironmentImpl) rawJsonMethod.environmentArgument.value).getInteger()), (String) rawJsonMethod.rawJsonArgument.value));
        } catch (Throwable e) {
            return new Result.Failure(e);
        }
    }
}
