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

    /** The same event marked as succeeded; a result that is a JSON item goes in under "result". */
    public EventusEvent success(Object result) {
        ValueMapBuilder builder = new ValueMapBuilder(this.value);
        builder.setString("status", "success");
        if (result instanceof com.yandex.xplat.common.JSONItem) {
            builder.map.put("result", result);
        }
        return new EventusEvent(this.name, builder);
    }

    /** The same event marked as failed. */
    public EventusEvent failure() {
        ValueMapBuilder builder = new ValueMapBuilder(this.value);
        builder.setString("status", "failure");
        return new EventusEvent(this.name, builder);
    }

    /** The same event marked as failed, with the error's message. */
    public EventusEvent failure(String message) {
        ValueMapBuilder builder = new ValueMapBuilder(this.value);
        builder.setString("status", "failure");
        if (message != null) {
            builder.setString("error", message);
        }
        return new EventusEvent(this.name, builder);
    }

    /** The same event marked as succeeded, with the extra values added. */
    public EventusEvent success(ValueMapBuilder extra) {
        ValueMapBuilder builder = new ValueMapBuilder(this.value).__plus(extra);
        builder.setString("status", "success");
        return new EventusEvent(this.name, builder);
    }

    /** The same event marked as failed, with the error's message and the extra values added. */
    public EventusEvent failure(String message, ValueMapBuilder extra) {
        ValueMapBuilder builder = new ValueMapBuilder(this.value).__plus(extra);
        builder.setString("status", "failure");
        if (message != null) {
            builder.setString("error", message);
        }
        return new EventusEvent(this.name, builder);
    }
}
