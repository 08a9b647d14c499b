/*
 * Provides twenty-one shared Events$Pay instances, each built with a null first argument, its own
 * name string and 18, which the constructor hands unchanged to Event. Other event classes in this
 * package pass some of these as their own first argument: INSTANCE ("pay") for the processing
 * events, INSTANCE$3 for phone-number confirmation, INSTANCE$4 for Upgrade and INSTANCE$5 for the
 * push events.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay extends Event {

    public static final Events$Pay INSTANCE$1 = new Events$Pay(null, "master_token", 18);

    public static final Events$Pay INSTANCE$2 = new Events$Pay(null, "otp_wa", 18);

    /**
     * The unnumbered INSTANCE carries "pay"; the Events$Pay$* classes refer to it by this field
     * name, so renaming it breaks them.
     */
    public static final Events$Pay INSTANCE = new Events$Pay(null, "pay", 18);

    public static final Events$Pay INSTANCE$3 = new Events$Pay(null, "confirm_phone_number", 18);

    public static final Events$Pay INSTANCE$4 = new Events$Pay(null, "phonish", 18);

    public static final Events$Pay INSTANCE$5 = new Events$Pay(null, "push_subscription", 18);

    public static final Events$Pay INSTANCE$6 = new Events$Pay(null, "qr_without_qr", 18);

    public static final Events$Pay INSTANCE$7 = new Events$Pay(null, "send_auth_to_track", 18);

    public static final Events$Pay INSTANCE$8 = new Events$Pay(null, "push_silent", 18);

    public static final Events$Pay INSTANCE$9 = new Events$Pay(null, "social", 18);

    public static final Events$Pay INSTANCE$10 = new Events$Pay(null, "standalone", 18);

    public static final Events$Pay INSTANCE$11 = new Events$Pay(null, "stash", 18);

    public static final Events$Pay INSTANCE$12 = new Events$Pay(null, "storage", 18);

    public static final Events$Pay INSTANCE$13 = new Events$Pay(null, "suggested_language", 18);

    public static final Events$Pay INSTANCE$14 = new Events$Pay(null, "tombstone", 18);

    public static final Events$Pay INSTANCE$15 = new Events$Pay(null, "update_master_token", 18);

    public static final Events$Pay INSTANCE$16 = new Events$Pay(null, "user_info", 18);

    public static final Events$Pay INSTANCE$17 = new Events$Pay(null, "warm_up_web_view", 18);

    public static final Events$Pay INSTANCE$18 = new Events$Pay(null, "web_am", 18);

    public static final Events$Pay INSTANCE$19 = new Events$Pay(null, "web_card", 18);

    public static final Events$Pay INSTANCE$20 = new Events$Pay(null, "webauthn", 18);

    /**
     * Takes the same three arguments as every event class in this package and forwards them to
     * Event without checks.
     */
    public Events$Pay(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
