package com.yandex.passport.internal.report;

import com.yandex.xplat.xflags.Flag;

public final class Events$DelayedAccount$SaveSuccess extends Flag {

    /**
     * Paired with SaveError: same parent and flags, and only the name differs.
     */
    public static final Events$DelayedAccount$SaveSuccess INSTANCE = new Events$DelayedAccount$SaveSuccess(Events$Diary.DELAYED_ACCOUNT,
            "on_save_success", 18);

    public Events$DelayedAccount$SaveSuccess(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
