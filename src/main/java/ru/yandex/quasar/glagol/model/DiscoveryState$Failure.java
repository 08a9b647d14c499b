/*
 * Discovery outcome carrying an integer error code, with value semantics: failures are equal
 * exactly when their codes match, the hash is the code's Integer hash, and toString shows the
 * code.
 */
package ru.yandex.quasar.glagol.model;

public final class DiscoveryState$Failure implements DiscoveryState {
    public final int errorCode;

    public DiscoveryState$Failure(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        // Distinct objects are equal only when both are Failures with the same code, e.g.
        // Failure(3) equals a separate Failure(3) but not Failure(4).
        if (this != o) {
            if (o instanceof DiscoveryState$Failure) {
                DiscoveryState$Failure failure = (DiscoveryState$Failure) o;
                if (errorCode == failure.errorCode) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        return "Failure(errorCode=" + errorCode + ")";
    }
}
