/*
 * Shared DefaultEvent constants, each with a fixed event name and a null second argument, covering
 * auth, auth drop, init, setup and unknown device id outcomes.
 */
package com.yandex.quark.metrica.impl.events;

import com.yandex.quark.analytics.DefaultEvent;

public final class AuthOk extends DefaultEvent {
    public static final AuthOk INSTANCE = new AuthOk("auth_ok", null);
    public static final AuthOk INSTANCE$1 = new AuthOk("drop_auth_ok", null);
    public static final AuthOk INSTANCE$2 = new AuthOk("quark_init_ok", null);
    public static final AuthOk INSTANCE$3 = new AuthOk("quark_setup_ok", null);
    public static final AuthOk INSTANCE$4 = new AuthOk("unknown_device_id", null);

    /**
     * Public, so events with other names can also be built.
     */
    public AuthOk(String name, String value) {
        super(name, value);
    }
}
