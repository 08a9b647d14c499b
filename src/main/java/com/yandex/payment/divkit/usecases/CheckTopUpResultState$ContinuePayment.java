/*
 * Singleton variant of CheckTopUpResultState with no data, shared through INSTANCE.
 */
package com.yandex.payment.divkit.usecases;

public final class CheckTopUpResultState$ContinuePayment extends CheckTopUpResultState {

    public static final CheckTopUpResultState$ContinuePayment INSTANCE = new CheckTopUpResultState$ContinuePayment();
}
