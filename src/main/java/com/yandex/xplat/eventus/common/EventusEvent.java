package com.yandex.xplat.eventus.common;

import java.util.Map;

/**
 * An analytics event: its name and its values by key. Built from a ValueMapBuilder the values are
 * JSON items; a reporter may also pass on plain values.
 */
public final class EventusEvent {
    public final String name;
    public final Map value;

    public EventusEvent(String name, Map value) {
        this.name = name;
        this.value = value;
    }

    public EventusEvent(String name, ValueMapBuilder builder) {
        this(name, builder.map);
    }
}
