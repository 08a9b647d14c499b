// Plain stand-in for the payment kit's transport-card loading hider (billing client UI): keeps its hide action.
package com.yandex.payment.sdk.transportcards.ui;

/**
 * Plain stand-in for the payment kit's transport-card loading hider (the billing client's UI): the
 * kit's factories create it and set its hide action, and its request interceptor is handed it; no
 * file runs the action, so it is kept as it is given.
 */
public final class LoadingHider {

    public Object hide;
}
