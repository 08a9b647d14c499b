package com.yandex.payment.sdk.ui.preselect.newbind;

/**
 * The state of the preselect bind screen: Hide, Success or Error.
 */
public abstract class PreselectNewBindViewModel$ScreenState {
}
