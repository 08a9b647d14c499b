package com.yandex.browser.config;

/**
 * The built-in authenticator. It is available exactly while the feature is on.
 */
public final class AuthenticatorFeature extends Feature {
    public AuthenticatorFeature(String name) {
        super(name);
    }

    public boolean isAvailable() {
        return isEnabled();
    }
}
