/*
 * Empty marker interface with no members to implement.
 */
package com.yandex.payment.common.interfaces;

public interface BackPressedInterceptor {
}
