/*
 * Deactivated IotUi$State, shared as INSTANCE; equality is identity because equals is not
 * overridden.
 */
package com.yandex.browser.iot.ui;

public final class IotUi$State$Deactivated implements IotUi$State {
    public static final IotUi$State$Deactivated INSTANCE = new IotUi$State$Deactivated();
}
