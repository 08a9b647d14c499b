/*
 * Holds one shared event named "2fa_code_loading_failed", created with Events$Pay.INSTANCE$5, the
 * "push_subscription" instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Push$Code2FaLoadingFailed extends Event {

    public static final Events$Push$Code2FaLoadingFailed INSTANCE = new Events$Push$Code2FaLoadingFailed(Events$Pay.INSTANCE$5, "2fa_code_loading_failed", 18);

    public Events$Push$Code2FaLoadingFailed(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
