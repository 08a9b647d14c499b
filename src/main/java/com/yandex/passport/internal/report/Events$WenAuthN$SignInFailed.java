/*
 * Defines the shared singleton report event "sign_in_failed", passing parent, name and number
 * straight to the Event constructor.
 */
package com.yandex.passport.internal.report;

public final class Events$WenAuthN$SignInFailed extends Event {
    public static final Events$WenAuthN$SignInFailed INSTANCE = new Events$WenAuthN$SignInFailed(Events$Pay.INSTANCE$20, "sign_in_failed", 18);

    public Events$WenAuthN$SignInFailed(Object parent, String name, int i) {
        super(parent, name, i);
    }
}
