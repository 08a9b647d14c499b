/*
 * Holds an identifier for the app session: a random UUID string created once, at construction.
 */
package com.yandex.iot.common.app;

import java.util.UUID;

public final class AppSessionIdHolder {

    public final String id;

    public AppSessionIdHolder() {
        String uuid = UUID.randomUUID().toString();

        this.id = uuid;
    }
}
