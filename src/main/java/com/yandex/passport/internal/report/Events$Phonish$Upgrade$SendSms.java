/*
 * Holds one shared event named "send_sms", which passes Events$Phonish$Upgrade.INSTANCE, the name
 * and 18 to the Event constructor.
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade$SendSms extends Event {

    public static final Events$Phonish$Upgrade$SendSms INSTANCE = new Events$Phonish$Upgrade$SendSms(Events$Phonish$Upgrade.INSTANCE, "send_sms", 18);

    public Events$Phonish$Upgrade$SendSms(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
