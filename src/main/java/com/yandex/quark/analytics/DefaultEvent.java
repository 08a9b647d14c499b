/*
 * Holds a fixed text body that getBody returns unchanged.
 */
package com.yandex.quark.analytics;

public class DefaultEvent implements Event {
    public final String body;

    public DefaultEvent(String name, String body) {
        this.body = body;
    }

    @Override
    public final String getBody() {
        return body;
    }
}
