/*
 * Stateless side effect asking for the remove dialog. One shared INSTANCE is provided, and any two
 * instances compare equal.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract;

public final class EditContactSideEffect$RemoveDialog implements EditContactSideEffect {
    public static final EditContactSideEffect$RemoveDialog INSTANCE = new EditContactSideEffect$RemoveDialog();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditContactSideEffect$RemoveDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits the equals rule that every instance is equal to every other.
        return -1999071638;
    }

    @Override
    public final String toString() {
        return "RemoveDialog";
    }
}
