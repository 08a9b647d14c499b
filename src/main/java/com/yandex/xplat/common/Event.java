/*
 * Keeps one event's handlers in a LinkedHashSet, so each handler is held once and iteration
 * follows the order in which handlers were added.
 */
package com.yandex.xplat.common;

import java.util.LinkedHashSet;

public final class Event {

    public final LinkedHashSet handlers;

    public Event(final int variant) {
        // every variant starts with an empty handler set
        switch (variant) {
            case 1:
                handlers = new LinkedHashSet<>();
                return;
            default:
                handlers = new LinkedHashSet<>();
                return;
        }
    }
}
