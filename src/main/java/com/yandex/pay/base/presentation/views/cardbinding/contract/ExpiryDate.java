/*
 * Marker type with no members, implemented by Empty and NonEmpty.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public interface ExpiryDate {
}
