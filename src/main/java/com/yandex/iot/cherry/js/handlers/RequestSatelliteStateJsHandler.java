/*
 * Handles a JS request for satellite state by completing its promise at once with Either$Left
 * holding Unit. The base AbstractPromiseJsHandler receives the unit parser for input plus two
 * codec instances, and parse failures become ErrorStatus.UNKNOWN_ERROR.
 */
package com.yandex.iot.cherry.js.handlers;

import com.galraro.cookies.concept.Either$Left;
import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.iot.js.Promise;
import com.yandex.iot.cherry.IotSatelliteCapabilities;
import com.yandex.iot.cherry.js.dto.state.ErrorStatus;
import com.yandex.iot.js.AbstractPromiseJsHandler;
import com.yandex.iot.js.IotJsParsers;

import kotlin.Unit;

public final class RequestSatelliteStateJsHandler extends AbstractPromiseJsHandler {
    public final IotSatelliteCapabilities satelliteCapabilities;

    public RequestSatelliteStateJsHandler(IotJsParsers jsParsers, IotSatelliteCapabilities iotSatelliteCapabilities) {
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) jsParsers.unitParser, SatelliteOtaJsCodec.Companion.getInstance13(), SatelliteOtaJsCodec.Companion.getInstance14());
        this.satelliteCapabilities = iotSatelliteCapabilities;
    }

    @Override
    public void handle(Object unit, Promise promiseCallback) {
        // The parsed input is not inspected, so the promise completes on every call.
        promiseCallback.complete(new Either$Left(Unit.INSTANCE));
    }

    @Override
    public Object mapParseError(Throwable th) {
        return ErrorStatus.UNKNOWN_ERROR;
    }
}
