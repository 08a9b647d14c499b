package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$ProvidePushProviderSupportedPlatforms;
import com.yandex.passport.internal.provider.communication.IPCPropertiesHolder;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class PushProviderSupportedPlatformsPerformer implements MethodPerformer {

    public final IPCPropertiesHolder ipcPropertiesHolder;

    public PushProviderSupportedPlatformsPerformer(IPCPropertiesHolder ipcPropertiesHolder) {
        this.ipcPropertiesHolder = ipcPropertiesHolder;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // This cast sits outside the try, so a wrong Method subtype throws instead of becoming a
        // Result.Failure.
        Method$ProvidePushProviderSupportedPlatforms providePushProviderSupportedPlatforms = ((Method$ProvidePushProviderSupportedPlatforms) method);
        try {
            // Each call overwrites the list set before it, so the last call wins. The raw List
            // cast does not check element types.
            ipcPropertiesHolder.supportedPushPlatforms =
                    (List) providePushProviderSupportedPlatforms.pushPlatformArgument.value;

            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Failures from the value cast are returned as Result.Failure rather than thrown.
            return new Result.Failure(e);
        }
    }
}
