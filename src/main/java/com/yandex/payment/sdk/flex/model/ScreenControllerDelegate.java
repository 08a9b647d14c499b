/*
 * Declares a final class with an empty body and no declared members.
 */
package com.yandex.payment.sdk.flex.model;

public final class ScreenControllerDelegate {
}
