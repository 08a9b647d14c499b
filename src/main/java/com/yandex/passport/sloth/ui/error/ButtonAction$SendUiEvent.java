package com.yandex.passport.sloth.ui.error;

import com.yandex.passport.sloth.ui.SlothUiEvent;

/**
 * Equality and hashing follow the event alone; a null event makes equals and hashCode throw.
 */
public final class ButtonAction$SendUiEvent implements ButtonAction {
    public final SlothUiEvent event;

    /**
     * The event reference is stored as given, without checks.
     */
    public ButtonAction$SendUiEvent(SlothUiEvent sendUiEvent) {
        this.event = sendUiEvent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ButtonAction$SendUiEvent) && this.event.equals(((ButtonAction$SendUiEvent) obj).event)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "SendUiEvent(event=" + this.event + ')';
    }
}
