/*
 * A separator entry in a dialog list. Any two Separator objects are equal and share one constant
 * hash, and INSTANCE is the shared one.
 */
package com.yandex.browser.commonui.menu.context;

public final class DialogItem$Separator implements DialogItem {
    public static final DialogItem$Separator INSTANCE = new DialogItem$Separator();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DialogItem$Separator) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return -1840597177;
    }

    public final String toString() {
        return "Separator";
    }
}
