/*
 * Shown IotUi$State, shared as INSTANCE; equality is identity because equals is not overridden.
 */
package com.yandex.browser.iot.ui;

public final class IotUi$State$Shown implements IotUi$State {
    public static final IotUi$State$Shown INSTANCE = new IotUi$State$Shown();
}
