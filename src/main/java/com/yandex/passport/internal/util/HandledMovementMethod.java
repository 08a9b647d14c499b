package com.yandex.passport.internal.util;

import android.text.method.LinkMovementMethod;

import com.yandex.passport.legacy.EulaLinkAction;

/**
 * The agreement text's link movement method. It holds the action its caller hands it; what that
 * action does with a tapped link is in no file, so taps go through the links' own handling.
 */
public final class HandledMovementMethod extends LinkMovementMethod {
    public final EulaLinkAction action;

    public HandledMovementMethod(EulaLinkAction action) {
        this.action = action;
    }
}
