/*
 * A token response failure with error code captcha.required and an empty description.
 */
package com.yandex.passport.data.exceptions;

public final class CaptchaRequiredException extends TokenResponseException {
    public CaptchaRequiredException() {
        super("captcha.required", "");
    }
}
