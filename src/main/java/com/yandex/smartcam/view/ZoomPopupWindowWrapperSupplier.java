/*
 * Returns one of two values per invoke, chosen by $id. Id 0 gives a LayoutInflater for the
 * provider's idProvider; any other id builds a new C0$$ExternalSyntheticLambda0 from the provider
 * with argument 7.
 */
package com.yandex.smartcam.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.yandex.alice.DialogInfoProvider;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;

public final class ZoomPopupWindowWrapperSupplier implements Function0 {
    public final int $id;
    public final DialogInfoProvider provider;

    public ZoomPopupWindowWrapperSupplier(DialogInfoProvider provider, int id) {
        this.$id = id;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int id = this.$id;
        switch (id) {
            case 0:
                // The cast throws ClassCastException if idProvider is not a Context.
                return LayoutInflater.from((Context) this.provider.idProvider);
            default:
                return new C0$$ExternalSyntheticLambda0(this.provider, 7);
        }

    }
}
