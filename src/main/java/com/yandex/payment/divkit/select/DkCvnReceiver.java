/*
 * A marker interface with no methods, so implementing it adds no obligations.
 */
package com.yandex.payment.divkit.select;

public interface DkCvnReceiver {
}
