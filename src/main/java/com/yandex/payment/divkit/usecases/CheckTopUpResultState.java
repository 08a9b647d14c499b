/*
 * Empty abstract base that the ContinuePayment and TopUp state classes extend.
 */
package com.yandex.payment.divkit.usecases;

public abstract class CheckTopUpResultState {
}
