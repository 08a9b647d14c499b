/*
 * Value holder that pairs suggestion text with a list of actions and a dialog id. It compares and
 * hashes field by field and has a readable string form.
 */
package com.yandex.quark.alice.internal;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.quark.dialog.DialogId;

import java.util.ArrayList;

public final class QuarkSuggest {
    public final String text;
    public final ArrayList actions;
    public final DialogId dialogId;

    /**
     * Stores the given list reference itself, so later changes to that list show through actions
     * and change equals and hashCode results.
     */
    public QuarkSuggest(String text, ArrayList actions, DialogId dialogId) {
        this.text = text;
        this.actions = actions;
        this.dialogId = dialogId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        QuarkSuggest other;
        if (this == o) {
            return true;
        }
        // Compares with each field's equals, so a null field in this instance throws
        // NullPointerException. Actions match element by element, in order.
        if (!(o instanceof QuarkSuggest) || !this.text.equals((other = (QuarkSuggest) o).text) || !this.actions.equals(other.actions) || !this.dialogId.equals(other.dialogId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same three fields as equals, starting from text's hash times 31, so equal
        // suggestions hash alike.
        return this.dialogId.hashCode() + PendingValue$$ExternalSyntheticOutline0.m(this.actions, this.text.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "QuarkSuggest(text=" + this.text + ", actions=" + this.actions + ", dialogId=" + this.dialogId + ")";
    }
}
