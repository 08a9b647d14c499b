/*
 * Array factory for a stream's toArray that creates a PasswordForm array of the requested size.
 */
package com.yandex.browser.autofill.service.data;

import com.yandex.browser.passman.PasswordForm;

import java.util.function.IntFunction;

public final class PasswordFormArrayGenerator implements IntFunction {
    @Override
    public Object apply(int size) {
        return new PasswordForm[size];
    }
}
