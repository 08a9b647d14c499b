package com.yandex.passport.internal.ui.social;

public final class SocialBindingMode$Browser extends SocialBindingMode {
    public static final SocialBindingMode$Browser INSTANCE = new SocialBindingMode$Browser();
    /**
     * Separate object from INSTANCE; equality is by identity, so the two never compare equal.
     */
    public static final SocialBindingMode$Browser INSTANCE_ALT = new SocialBindingMode$Browser();
}
