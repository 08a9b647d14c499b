/*
 * Event with no data that reports itself as sticky through isSticky.
 */
package ru.yandex.searchplugin.event.morda;

import com.yandex.browser.base.observer.Event;

public final class MordaActionEvent implements Event {

    @Override
    public final boolean isSticky() {
        return true;
    }
}
