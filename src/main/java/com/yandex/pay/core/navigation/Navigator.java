/*
 * Declares no members, so implementing it requires no behaviour.
 */
package com.yandex.pay.core.navigation;

public interface Navigator {
}
