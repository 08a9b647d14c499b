/*
 * A config provider that registers itself with the native layer as observer of the
 * "quark.internalConfigs" system config, and logs any subscription failure before handing the
 * result back.
 */
package com.yandex.quark.config.internal;

import com.yandex.quark.config.BaseConfigProvider;
import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.errors.QuarkError;
import com.yandex.quark.features.Callback;
import com.yandex.quark.jni.interfaces.QuarkNative;
import com.yandex.quark.utils.Result;

public final class InternalConfigProvider extends BaseConfigProvider {

    public final QuarkContext quarkContext;

    public InternalConfigProvider(QuarkContextImpl quarkContext, QuarkNative native_) {
	    super(quarkContext);
        this.quarkContext = quarkContext;

        native_.setSystemConfigObserver("quark.internalConfigs", this);
    }

    @Override
    public final Result subscribe(String key, Callback listener) {
        // The base result is always returned unchanged; only a Failure whose error is non-null is
        // additionally logged, and logE on QuarkContextImpl also reports it to metrica.
        Result maybeError = super.subscribe(key, listener);
        Result.Failure maybeLogError = maybeError instanceof Result.Failure
            ? ((Result.Failure) maybeError)
            : null;
        Object error = maybeLogError != null ? maybeLogError.error : null;
        // The cast to QuarkContextImpl holds because the constructor only accepts that type.
        if (error != null) {
            ((QuarkContextImpl) quarkContext).logE("InternalConfigProvider", ((QuarkError) error).getMessage());
        }
        return maybeError;
    }
}
