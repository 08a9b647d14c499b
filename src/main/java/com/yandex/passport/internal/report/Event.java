package com.yandex.passport.internal.report;

/**
 * A report event: its own name under an optional parent group. toString gives the full name that
 * is reported, the names from the root down joined by dots.
 */
public abstract class Event {
    public final Event parent;
    public final String name;
    public final int flags;

    public Event(Object parent, String name, int flags) {
        this.parent = (Event) parent;
        this.name = name;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return parent == null ? name : parent + "." + name;
    }
}
