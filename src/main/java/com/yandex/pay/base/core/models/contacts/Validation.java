/*
 * Wraps a ValidationStatus and exposes it through the Validated interface, with equality, hash and
 * text taken from that status.
 */
package com.yandex.pay.base.core.models.contacts;

public final class Validation implements Validated {

    public final ValidationStatus validationStatus;

    public Validation(final ValidationStatus validationStatus) {
        this.validationStatus = validationStatus;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other
                || (other instanceof Validation && validationStatus.equals(((Validation) other).validationStatus));
    }

    @Override
    public int hashCode() {
        return validationStatus.hashCode();
    }

    @Override
    public String toString() {
        return "Validation(validationStatus=" + validationStatus + ")";
    }

    /**
     * Returns the stored field itself, so the getter and the public field always agree.
     */
    @Override
    public ValidationStatus getValidationStatus() {
        return validationStatus;
    }
}
