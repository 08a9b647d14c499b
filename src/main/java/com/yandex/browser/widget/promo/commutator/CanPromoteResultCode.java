/*
 * Marker type for the outcomes of asking whether a widget can be promoted.
 */
package com.yandex.browser.widget.promo.commutator;

public interface CanPromoteResultCode {
}
