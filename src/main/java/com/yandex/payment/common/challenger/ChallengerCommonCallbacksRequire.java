/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.yandex.payment.common.challenger;

public interface ChallengerCommonCallbacksRequire {
}
