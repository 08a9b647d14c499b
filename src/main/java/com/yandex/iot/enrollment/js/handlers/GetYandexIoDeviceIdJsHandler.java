/*
 * Answers a promise-style JS request for a device id by completing the promise with a left value
 * holding the text "unknown". The request data is ignored, and any failure to parse the request
 * becomes the fixed message "Parse error".
 */
package com.yandex.iot.enrollment.js.handlers;

import com.galraro.cookies.concept.Either$Left;
import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.iot.js.Promise;
import com.yandex.iot.enrollment.js.YandexIoDeviceIdProvider$Companion$EMPTY$1;
import com.yandex.iot.js.AbstractPromiseJsHandler;
import com.yandex.iot.js.IotJsParsers;

public final class GetYandexIoDeviceIdJsHandler extends AbstractPromiseJsHandler {
    public final YandexIoDeviceIdProvider$Companion$EMPTY$1 deviceIdProvider;

    public GetYandexIoDeviceIdJsHandler(YandexIoDeviceIdProvider$Companion$EMPTY$1 deviceIdProvider, IotJsParsers jsParsers) {
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) jsParsers.unitParser, VoicePrintJsCodec.Companion.getStringSerializerB(), VoicePrintJsCodec.Companion.getStringSerializerC());
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public final void handle(Object data, Promise completer) {
        // getClass() here only dereferences the provider, so a null provider throws
        // NullPointerException before the promise is completed.
        this.deviceIdProvider.getClass();
        // The empty provider has no device id to report
        completer.complete(new Either$Left("unknown"));
    }

    @Override
    public final Object mapParseError(Throwable error) {
        return "Parse error";
    }
}
