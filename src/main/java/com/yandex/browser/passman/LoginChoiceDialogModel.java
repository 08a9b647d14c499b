/*
 * Holds the entries of a login choice dialog and a native handle that destroy releases once.
 */
package com.yandex.browser.passman;

import J.N;

import java.util.Arrays;
import java.util.List;

public final class LoginChoiceDialogModel {
    public final List mItems;
    public long mNativeLoginChoiceDialogModel;

    public static final class Item {
        public final String label;
        public final String subLabel;

        public Item(String label, String subLabel) {
            this.label = label;
            this.subLabel = subLabel;
        }
    }

    public LoginChoiceDialogModel(long nativeLoginChoiceDialogModel, Item[] items) {
        this.mNativeLoginChoiceDialogModel = nativeLoginChoiceDialogModel;
        // Arrays.asList gives a fixed-size view over items: add and remove throw, and changes to
        // the array show through.
        this.mItems = Arrays.asList(items);
    }

    public static LoginChoiceDialogModel create(long nativeLoginChoiceDialogModel, Item[] items, boolean usernameVisible, boolean passwordVisible) {
        return new LoginChoiceDialogModel(nativeLoginChoiceDialogModel, items);
    }

    public static Item createItem(String label, String subLabel) {
        return new Item(label, subLabel);
    }

    public static Item[] createItemArray(int size) {
        return new Item[size];
    }

    public final void destroy() {
        // The zero check makes destroy idempotent: a second call finds the handle cleared and
        // skips the N call.
        if (this.mNativeLoginChoiceDialogModel == 0) {
            return;
        }
        N.M4JNNd6L(this.mNativeLoginChoiceDialogModel, this);
        this.mNativeLoginChoiceDialogModel = 0;
    }
}
