package com.yandex.passport.internal.report;

import com.yandex.xplat.xflags.Flag;

public final class Events$PhoneNumberConfirm$Success extends Flag {

    /**
     * Same first argument as Cancelled; the name "success" also appears in
     * Phonish$Upgrade$Success.
     */
    public static final Events$PhoneNumberConfirm$Success INSTANCE = new Events$PhoneNumberConfirm$Success(Events$Pay.INSTANCE$3, "success", 18);

    public Events$PhoneNumberConfirm$Success(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
