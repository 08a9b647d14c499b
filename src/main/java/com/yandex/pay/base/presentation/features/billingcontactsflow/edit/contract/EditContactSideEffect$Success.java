/*
 * Stateless side effect signalling success. Like RemoveDialog, it has a shared INSTANCE and all
 * instances compare equal.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract;

public final class EditContactSideEffect$Success implements EditContactSideEffect {
    public static final EditContactSideEffect$Success INSTANCE = new EditContactSideEffect$Success();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditContactSideEffect$Success)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash gives equal instances the same hash; it differs from RemoveDialog's
        // constant.
        return -1077157435;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
