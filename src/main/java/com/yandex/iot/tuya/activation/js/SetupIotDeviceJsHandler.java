/*
 * Defines a JS handler whose behavior depends on which constructor built it. One form takes a
 * caller-given parser, and the other form takes a fixed codec from SatelliteOtaJsCodec. Both forms
 * pass 0 as the second argument to AbstractVoidJsHandler.
 */
package com.yandex.iot.tuya.activation.js;

import com.yandex.iot.cherry.IotSatelliteCapabilities;
import com.yandex.iot.cherry.js.handlers.SatelliteOtaJsCodec;
import com.yandex.iot.js.AbstractVoidJsHandler;
import com.yandex.iot.js.JsParser;
import com.yandex.iot.tuya.activation.js.data.SetupIotDeviceData;

public final class SetupIotDeviceJsHandler extends AbstractVoidJsHandler {
    /**
     * Set only by the constructors: 0 for the parser constructor and 1 for the capabilities
     * constructor. It decides which branch of handle runs.
     */
    public final /* synthetic */ int $r8$classId;

    public SetupIotDeviceJsHandler(JsParser jsParser) {
        super(jsParser, 0);
        this.$r8$classId = 0;
    }

    public SetupIotDeviceJsHandler(IotSatelliteCapabilities capabilities) {
        super(SatelliteOtaJsCodec.Companion.getInstance6(), 0);
        this.$r8$classId = 1;
    }

    @Override
    public final void handle(Object obj) {
        // Case 0 expects a SetupIotDeviceData, and any other id expects a String. An object of the
        // other type makes the cast throw ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                SetupIotDeviceData data = (SetupIotDeviceData) obj;
                return;
            default:
                String jsData = (String) obj;
                return;
        }
    }
}
