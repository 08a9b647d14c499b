/*
 * Marker type for a field validation outcome, implemented by the Success and Error classes.
 */
package com.yandex.pay.base.core.models.contacts;

public interface FieldValidationStatus {
}
