/*
 * Sticky event that carries a single boolean, set at construction and read through the public
 * isOnTop field.
 */
package ru.yandex.searchplugin.event.morda;

import com.yandex.browser.base.observer.Event;

public final class MordaOnTopChangedEvent implements Event {

    public final boolean isOnTop;

    public MordaOnTopChangedEvent(final boolean isOnTop) {
        this.isOnTop = isOnTop;
    }

    @Override
    public final boolean isSticky() {
        return true;
    }
}
