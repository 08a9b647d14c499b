/*
 * Serves several unrelated objects through one Provider type. get() switches on the classId given
 * at construction and casts outer to the type that id expects. Ids 0 to 2 build a new object on
 * every call from a field of outer. Any other id returns the userAgentProvider already stored on
 * outer. Whoever creates the instance must pair id and outer correctly, or the first get() throws
 * ClassCastException.
 */
package com.yandex.pay.di.sdk;

import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.pay.NucErrorHandlerImpl;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;

import dagger.internal.Provider;

public final class DaggerSdkComponent$SdkComponentImpl$1 implements Provider {
    public final int classId;
    public final Object outer;

    public DaggerSdkComponent$SdkComponentImpl$1(Object obj, int i) {
        this.classId = i;
        this.outer = obj;
    }

    @Override
    public final Object get() {
        // For example, classId 1 with an IotSdkDependencies outer yields a fresh
        // NucErrorHandlerImpl, built from its coroutineDispatchers, on each call.
        switch (this.classId) {
            case 0:
                return new DivInternalLogger((DaggerSdkComponent$SdkComponentImpl) ((DaggerSdkComponent$SdkComponentImpl) this.outer).sdkComponentImpl, 25);
            case 1:
                return new NucErrorHandlerImpl((IotSdkDependencies) ((IotSdkDependencies) this.outer).coroutineDispatchers, 19);
            case 2:
                // This casts to the SdkComponentImpl in the token package, not to the one in this
                // package that case 0 uses.
                return new MetricsStateManager((com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl) ((com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl) this.outer).sdkComponentImpl, 5);
            default:
                return ((SearchV2ModeFacadeFactory$create$deps$1) this.outer).userAgentProvider;
        }
    }
}
