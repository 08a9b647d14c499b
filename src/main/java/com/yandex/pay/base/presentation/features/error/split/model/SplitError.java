/*
 * Marker interface for the error states; both variants shown carry no data.
 */
package com.yandex.pay.base.presentation.features.error.split.model;

public interface SplitError {
}
