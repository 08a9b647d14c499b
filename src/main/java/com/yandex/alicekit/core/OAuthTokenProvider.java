/*
 * Gives the current OAuth token and lets callers watch for token changes through a returned
 * Disposable.
 */
package com.yandex.alicekit.core;

import com.yandex.alicekit.core.interfaces.Consumer;

public interface OAuthTokenProvider {
    String getOAuthToken();

    Disposable observeChanges(Consumer<String> consumer);
}
