/*
 * Receives the Result once an asynchronous authenticator action finishes.
 */
package com.yandex.quark.auth;

import com.yandex.quark.utils.Result;

public interface AuthenticatorActionCompletionListener {
    void onComplete(Result result);
}
