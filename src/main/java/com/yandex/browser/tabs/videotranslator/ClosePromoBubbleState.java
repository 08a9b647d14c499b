/*
 * Lists the outcomes reported when a promo bubble closes; each constant carries a lowercase
 * string, and toString returns that string instead of the constant name.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;

public enum ClosePromoBubbleState {
    CLOSE("close"),
    TRY("try"),
    LOGIN_AND_TRY("login_and_try"),
    MISSCLICK("missclick");

    public final String title;

    ClosePromoBubbleState(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public final String toString() {
        return title;
    }
}
