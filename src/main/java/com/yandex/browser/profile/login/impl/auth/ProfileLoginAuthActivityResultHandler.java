package com.yandex.browser.profile.login.impl.auth;

/**
 * Receives the result of the auth activity.
 */
public interface ProfileLoginAuthActivityResultHandler {
    void handleResult(ProfileAmActivityResult result);
}
