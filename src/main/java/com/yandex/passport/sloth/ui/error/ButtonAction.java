/*
 * Models what an error screen button does when pressed. It either cancels, through the single
 * shared Cancel value, or forwards a SlothUiEvent wrapped in SendUiEvent. Both variants define
 * value equality, so actions can be compared and printed.
 */
package com.yandex.passport.sloth.ui.error;

import com.yandex.passport.sloth.ui.SlothUiEvent;
public interface ButtonAction {

    public final class Cancel implements ButtonAction {
        public static final Cancel INSTANCE = new Cancel();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Cancel)) {
                return false;
            }
            return true;
        }

        /**
         * Any two Cancel objects are equal, so a fixed constant keeps hashCode consistent with
         * equals.
         */
        public final int hashCode() {
            return 1155733264;
        }

        public final String toString() {
            return "Cancel";
        }
    }

    public final class SendUiEvent implements ButtonAction {
        public final SlothUiEvent event;

        public SendUiEvent(SlothUiEvent sendUiEvent) {
            this.event = sendUiEvent;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality delegates to the wrapped event. The event must be non-null, because it is
            // dereferenced here and in hashCode.
            if ((obj instanceof SendUiEvent) && this.event.equals(((SendUiEvent) obj).event)) {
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
}
