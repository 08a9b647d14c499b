/*
 * Holds one shared event named "get_token_error", created with Events$Pay.INSTANCE$5, the
 * "push_subscription" instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Push$GetTokenError extends Event {

    public static final Events$Push$GetTokenError INSTANCE = new Events$Push$GetTokenError(Events$Pay.INSTANCE$5, "get_token_error", 18);

    public Events$Push$GetTokenError(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
