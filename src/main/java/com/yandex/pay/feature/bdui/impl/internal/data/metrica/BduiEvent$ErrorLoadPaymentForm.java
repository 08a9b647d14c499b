/*
 * Represents the analytics signal for a failed payment-form load as a stateless singleton. It
 * reports a fixed name and no extra parameters, and treats all instances as equal.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.metrica;

import com.yandex.pay.core.network.metrica.MetricaEvent;
import com.yandex.pay.core.analytics.api.Signal;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class BduiEvent$ErrorLoadPaymentForm extends MetricaEvent implements Signal {
    public static final BduiEvent$ErrorLoadPaymentForm INSTANCE = new BduiEvent$ErrorLoadPaymentForm();
    public final Map additionalParams = MapsKt.emptyMap();

    public BduiEvent$ErrorLoadPaymentForm() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other instance of this class is equal, since the type carries no state.
        if (!(o instanceof BduiEvent$ErrorLoadPaymentForm)) {
            return false;
        }
        return true;
    }

    @Override // com.yandex.pay.core.analytics.api.Signal
    public final Map getAdditionalParams() {
        return this.additionalParams;
    }

    @Override // com.yandex.pay.core.analytics.api.Signal
    public final String getName() {
        return "bdui_error_load_payment_form";
    }

    /**
     * A fixed hash keeps all instances consistent with equals.
     */
    @Override
    public final int hashCode() {
        return 693446234;
    }

    @Override
    public final String toString() {
        // Debug text, which differs from the metric name that getName reports.
        return "ErrorLoadPaymentForm";
    }
}
