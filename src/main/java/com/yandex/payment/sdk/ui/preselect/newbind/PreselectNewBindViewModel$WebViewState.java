package com.yandex.payment.sdk.ui.preselect.newbind;

/**
 * What the 3ds web view of the preselect bind screen shows: Hidden or Shown.
 */
public abstract class PreselectNewBindViewModel$WebViewState {
}
