/*
 * Carries no data, so the single INSTANCE stands for the web view being hidden.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

public final class PreselectNewBindViewModel$WebViewState$Hidden extends PreselectNewBindViewModel$WebViewState {
    public static final PreselectNewBindViewModel$WebViewState$Hidden INSTANCE = new PreselectNewBindViewModel$WebViewState$Hidden();
}
