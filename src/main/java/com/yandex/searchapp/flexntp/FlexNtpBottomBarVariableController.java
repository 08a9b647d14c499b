/*
 * Exposes one variable entry, keyed "is_bottom_bar_enabled", through getVariablesCreator, while
 * the Lazy given to the constructor goes straight to BaseVariablesController.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.yatagan.Lazy;
import com.yandex.quasar.ble.BlePowerStatus$$ExternalSyntheticLambda0;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FlexNtpBottomBarVariableController extends BaseVariablesController implements FlexNtpVariableController {

    /**
     * Built once per instance when the field is initialized, so every getVariablesCreator call
     * returns this same single-entry map.
     */
    public final Map variablesCreator =
            MapsKt.mapOf(
                new Pair("is_bottom_bar_enabled", new BlePowerStatus$$ExternalSyntheticLambda0(11))
            );

    public FlexNtpBottomBarVariableController(Lazy pilotServiceComponent) {
        super(pilotServiceComponent);
    }

    @Override // com.yandex.searchapp.flexntp.FlexNtpVariableController
    public final Map getVariablesCreator() {
        return this.variablesCreator;
    }
}
