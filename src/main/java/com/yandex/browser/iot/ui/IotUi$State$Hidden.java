/*
 * Hidden IotUi$State, shared as INSTANCE; equality is identity because equals is not overridden.
 */
package com.yandex.browser.iot.ui;

public final class IotUi$State$Hidden implements IotUi$State {
    public static final IotUi$State$Hidden INSTANCE = new IotUi$State$Hidden();
}
