/*
 * Method-selection state of the preselect screen, which carries no data.
 */
package com.yandex.payment.common.preselect;

public final class PreselectScreenState$SelectMethods extends PreselectScreenState {
}
