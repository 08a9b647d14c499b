// Stand-in for the browser engine's YandexAccountManagerFacade (its native library is not available).
package org.chromium.components.signin;

public class YandexAccountManagerFacade {
    public YandexAccountManagerFacade() {
    }

    public YandexAccountManagerFacade(org.chromium.components.signin.AccountManagerDelegate p0) {
    }

    public void warmUpAccountsCacheIfNeeded() {
    }
}
