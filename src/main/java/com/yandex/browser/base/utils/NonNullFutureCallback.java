/*
 * Callback contract with one method for a failure's Throwable and one for a success value.
 */
package com.yandex.browser.base.utils;

public interface NonNullFutureCallback {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
