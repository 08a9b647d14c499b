/*
 * An Event type with no members, so it can only act as a marker passed to the observer code.
 */
package ru.yandex.searchplugin.dialog.events;

import com.yandex.browser.base.observer.Event;

public final class DialogShownEvent implements Event {
}
