package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel;

/**
 * Exactly two constants, CHANGE_USER and SIGN_OUT, with no extra state.
 */
public enum ProfileLoginChangeAuthMode {
    CHANGE_USER,
    SIGN_OUT
}
