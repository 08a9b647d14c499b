/*
 * Defines the shared singleton report event "sign_in", created under Events$Pay.INSTANCE$20 like
 * its sibling sign-in events.
 */
package com.yandex.passport.internal.report;

public final class Events$WenAuthN$SignIn extends Event {
    public static final Events$WenAuthN$SignIn INSTANCE = new Events$WenAuthN$SignIn(Events$Pay.INSTANCE$20, "sign_in", 18);

    public Events$WenAuthN$SignIn(Object parent, String name, int i) {
        super(parent, name, i);
    }
}
