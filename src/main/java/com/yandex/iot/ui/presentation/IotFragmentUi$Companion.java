/*
 * Holds one view id for the IoT container, generated once when the class loads and unique among
 * ids from View.generateViewId.
 */
package com.yandex.iot.ui.presentation;

import android.view.View;

public final class IotFragmentUi$Companion {
    public static final IotFragmentUi$Companion $$INSTANCE = new IotFragmentUi$Companion();
    public static final int iotContainer = View.generateViewId();

}
