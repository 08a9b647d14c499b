package com.yandex.passport.sloth.ui.error;

/**
 * Stateless action: all instances are equal, so INSTANCE can stand for any of them.
 */
public final class ButtonAction$Cancel implements ButtonAction {
    public static final ButtonAction$Cancel INSTANCE = new ButtonAction$Cancel();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonAction$Cancel)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, in line with equals treating every instance alike.
     */
    public final int hashCode() {
        return 1155733264;
    }

    public final String toString() {
        return "Cancel";
    }
}
