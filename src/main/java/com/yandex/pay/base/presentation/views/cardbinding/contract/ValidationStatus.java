/*
 * Marker type with no members, implemented by Success and Error.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public interface ValidationStatus {
}
