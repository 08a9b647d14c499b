/*
 * Interface that declares no methods and types results passed to
 * ProfileLoginAuthActivityResultHandler.
 */
package com.yandex.browser.profile.login.impl.auth;

public interface ProfileAmActivityResult {}
