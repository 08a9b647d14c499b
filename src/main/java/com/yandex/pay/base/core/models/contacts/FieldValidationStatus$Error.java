/*
 * Failed validation outcome for a field, wrapping one FailedValidation and delegating equality,
 * hash and text to it.
 */
package com.yandex.pay.base.core.models.contacts;

public final class FieldValidationStatus$Error implements FieldValidationStatus {

    public final FailedValidation failedValidation;

    public FieldValidationStatus$Error(final FailedValidation failedValidation) {
        this.failedValidation = failedValidation;
    }

    @Override
    public boolean equals(final Object other) {
        // failedValidation must be non-null, since both equals and hashCode call into it.
        return this == other
                || (other instanceof FieldValidationStatus$Error
                && failedValidation.equals(((FieldValidationStatus$Error) other).failedValidation));
    }

    @Override
    public int hashCode() {
        return failedValidation.hashCode();
    }

    @Override
    public String toString() {
        return "Error(failedValidation=" + failedValidation + ")";
    }
}
