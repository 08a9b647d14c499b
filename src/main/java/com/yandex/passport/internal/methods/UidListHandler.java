package com.yandex.passport.internal.methods;

import yads.b80;

/**
 * All three instances share kind 9 and differ only by key, so the key alone tells them apart.
 */
public final class UidListHandler extends b80 {
    public static final UidListHandler ALIAS_TYPES;
    public static final UidListHandler AUTH_COOKIE_LIST;
    public static final UidListHandler INSTANCE;
    static {
        ALIAS_TYPES = new UidListHandler("alias_types", 9);
        AUTH_COOKIE_LIST = new UidListHandler("auth_cookie_list", 9);
        INSTANCE = new UidListHandler("uids-list", 9);
    }

    public UidListHandler(String key, int kind) {
        super(key, kind);
    }
}
