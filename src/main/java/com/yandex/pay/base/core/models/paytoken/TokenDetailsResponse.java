/*
 * Common type of the Success and Error token-details results; it declares no methods.
 */
package com.yandex.pay.base.core.models.paytoken;

public interface TokenDetailsResponse {
}
