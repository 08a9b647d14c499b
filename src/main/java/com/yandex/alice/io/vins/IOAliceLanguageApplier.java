/*
 * Holds the IO SDK use case and the request-params provider passed in, as public final fields,
 * with no logic of its own.
 */
package com.yandex.alice.io.vins;

import com.yandex.alice.AliceRequestParamsProvider;
import com.yandex.alice.io.sdk.IOSdkUseCase;

public final class IOAliceLanguageApplier {
    public final IOSdkUseCase ioUseCase;
    public final AliceRequestParamsProvider aliceRequestParamsProvider;

    public IOAliceLanguageApplier(IOSdkUseCase ioUseCase, AliceRequestParamsProvider aliceRequestParamsProvider) {
        this.ioUseCase = ioUseCase;
        this.aliceRequestParamsProvider = aliceRequestParamsProvider;
    }
}
