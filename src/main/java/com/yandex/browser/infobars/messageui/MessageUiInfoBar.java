package com.yandex.browser.infobars.messageui;

import org.chromium.components.infobars.InfoBar;

/**
 * An infobar that shows one engine message. listenerWrapper keeps the dismiss reason that is
 * handed on to the message's listener when the bar is dismissed.
 */
public class MessageUiInfoBar extends InfoBar {
    public final ListenerWrapper listenerWrapper;

    public MessageUiInfoBar(ListenerWrapper listenerWrapper) {
        this.listenerWrapper = listenerWrapper;
    }

    public static final class ListenerWrapper {
        /** The engine's dismiss reason (7: activity destroyed, 8: scope destroyed). */
        public int priority;
    }
}
