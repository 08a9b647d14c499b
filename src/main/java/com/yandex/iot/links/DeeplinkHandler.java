/*
 * Sends a link string to the first handler in an injected set whose canHandle accepts it.
 * canHandle reports whether any handler would accept the link. handle repeats the same scan and
 * throws IllegalStateException when no handler accepts.
 */
package com.yandex.iot.links;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;


public final class DeeplinkHandler implements LinkHandler {
    public final Set handlers;

    public DeeplinkHandler(Set handlers) {
        this.handlers = handlers;
    }

    @Override
    public boolean canHandle(String link) {
        Iterable<LinkHandler> iterable = this.handlers;
        // An empty collection skips the loop and yields false, while a non-Collection iterable is
        // still scanned.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (LinkHandler handler : iterable) {
                if (handler.canHandle(link)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void handle(String link) {
        Object candidate;
        Iterable<LinkHandler> iterable = this.handlers;
        Iterator it = iterable.iterator();
        while (true) {
            if (it.hasNext()) {
                candidate = it.next();
                if (((LinkHandler) candidate).canHandle(link)) {
                    break;
                }
            } else {
                candidate = null;
                break;
            }
        }
        // If several handlers accept the link, the Set's iteration order decides which one runs,
        // and only that one gets a handle call.
        LinkHandler linkHandler = (LinkHandler) candidate;
        if (linkHandler != null) {
            linkHandler.handle(link);
        } else {
            throw new IllegalStateException("no one can handle ".concat(link));
        }
    }
}
