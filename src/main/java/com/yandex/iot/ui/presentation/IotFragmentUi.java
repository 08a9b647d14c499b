package com.yandex.iot.ui.presentation;

import com.galraro.visum.ui.Ui;

import ru.rustore.sdk.pushclient.a.h$b;

public interface IotFragmentUi extends Ui {
    /**
     * Exposes the shared container id through IotFragmentUi.Companion.
     */
    public static final IotFragmentUi$Companion Companion = IotFragmentUi$Companion.$$INSTANCE;

    void setCloseCallback(h$b continuationRunner);
}
