/*
 * Data-free passing validation outcome. Any two instances are equal and hash to one constant, with
 * INSTANCE as a shared one.
 */
package com.yandex.pay.base.core.models.contacts;

public final class FieldValidationStatus$Success implements FieldValidationStatus {

    public static final FieldValidationStatus$Success INSTANCE = new FieldValidationStatus$Success();

    public FieldValidationStatus$Success() {
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof FieldValidationStatus$Success;
    }

    @Override
    public int hashCode() {
        return 50131803;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
