/*
 * Value type pairing a title with an action list; two buttons are equal when both parts match.
 */
package com.yandex.quark.alice.buttons;

import java.util.ArrayList;

public final class Button {
    public final ArrayList actions;
    public final String title;

    /**
     * Keeps the given list itself, so later changes to it change equals and hashCode; both
     * arguments must be non-null.
     */
    public Button(String str, ArrayList arrayList) {
        this.title = str;
        this.actions = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Button)) {
                return false;
            }
            Button button = (Button) obj;
            if (!this.title.equals(button.title) || !this.actions.equals(button.actions)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title "a" (hash 97) with an empty list (hash 1) gives 97*31+1 = 3008.
        return this.title.hashCode() * 31 + this.actions.hashCode();
    }

    @Override
    public final String toString() {
        return "Button(title=" + this.title + ", actions=" + this.actions + ")";
    }
}
