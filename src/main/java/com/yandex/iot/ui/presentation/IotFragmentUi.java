/*
 * Contract for IoT fragment UIs: a Ui that produces a View and also accepts a close callback from
 * its owner.
 */
package com.yandex.iot.ui.presentation;

import android.view.View;

import com.galraro.visum.ui.Ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IotFragmentUi extends Ui<View> {
    public static final IotFragmentUi$Companion Companion = IotFragmentUi$Companion.$$INSTANCE;

    void setCloseCallback(Function0<Unit> callback);
}
