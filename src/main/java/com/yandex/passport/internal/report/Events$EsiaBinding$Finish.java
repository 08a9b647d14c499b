package com.yandex.passport.internal.report;

import com.yandex.xplat.xflags.Flag;

public final class Events$EsiaBinding$Finish extends Flag {

    /**
     * Finish event directly under the esia_binding root, not under Redirect.
     */
    public static final Events$EsiaBinding$Finish INSTANCE = new Events$EsiaBinding$Finish(Events$Diary.ESIA_BINDING,
            "finish", 18);

    public Events$EsiaBinding$Finish(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
