package com.yandex.searchapp.flexntp;

import com.yandex.div.data.Variable;

import kotlin.jvm.functions.Function0;

/**
 * Creates BenderVariableController's "is_offline" variable (moved out of the shared
 * SharedFunction0, where it was kind 7).
 */
public final class BenderOfflineVariableCreator implements Function0 {
    public final BenderVariableController controller;

    public BenderOfflineVariableCreator(BenderVariableController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        boolean notOffline = false;
        Boolean value = (Boolean) controller.offlineDivUpdater.isOffline.getValue();
        // An unknown (null) offline state is reported as online.
        boolean isOffline = value != null ? value.booleanValue() : notOffline;
        return new Variable.BooleanVariable("is_offline", isOffline);
    }
}
