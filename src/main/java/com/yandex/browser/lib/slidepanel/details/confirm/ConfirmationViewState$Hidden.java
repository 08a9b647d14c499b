/*
 * Stateless value for the hidden confirmation state. Any two instances compare equal and share one
 * hash, so equals works even for instances other than INSTANCE.
 */
package com.yandex.browser.lib.slidepanel.details.confirm;

public final class ConfirmationViewState$Hidden implements ConfirmationViewState {
    public static final ConfirmationViewState$Hidden INSTANCE = new ConfirmationViewState$Hidden();

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConfirmationViewState$Hidden)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This hash is fixed, which keeps hashCode consistent with equals because all instances
        // are equal.
        return 281597975;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Hidden";
    }
}
