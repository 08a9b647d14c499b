/*
 * Defines the shared singleton report event "sign_in_finished", with the same parent and number as
 * the other sign-in events.
 */
package com.yandex.passport.internal.report;

public final class Events$WenAuthN$SignInFinished extends Event {
    public static final Events$WenAuthN$SignInFinished INSTANCE = new Events$WenAuthN$SignInFinished(Events$Pay.INSTANCE$20, "sign_in_finished", 18);

    public Events$WenAuthN$SignInFinished(Object parent, String name, int i) {
        super(parent, name, i);
    }
}
