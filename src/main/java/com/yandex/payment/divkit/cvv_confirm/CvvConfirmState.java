/*
 * Abstract base of the state types; it declares no members.
 */
package com.yandex.payment.divkit.cvv_confirm;

public abstract class CvvConfirmState {
}
