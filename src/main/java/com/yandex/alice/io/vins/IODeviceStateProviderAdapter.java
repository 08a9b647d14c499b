/*
 * Gathers the Moshi instance, the Alice device-state provider, the command processor and the IO
 * use case in one object. At construction it fixes which source screen this instance reports. The
 * screen id is resolved once into a TAppScreenInfo. The observer is created last and receives this
 * adapter, so every field is already assigned when it gets the reference.
 */
package com.yandex.alice.io.vins;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.squareup.moshi.Moshi;
import com.yandex.alice.io.sdk.AliceCommandProcessor;
import com.yandex.alice.io.sdk.IOSdkUseCase;

import ru.yandex.alice.megamind.protos.common.TDeviceState;

import yads.AliceDeviceStateProvider;
import yads.ErrorThrower;

public final class IODeviceStateProviderAdapter {

    public final Moshi moshi;
    public final AliceDeviceStateProvider aliceDeviceStateProvider;
    public final AliceCommandProcessor aliceCommandProcessor;
    public final IOSdkUseCase ioUseCase;
    public final TDeviceState.TAppScreenInfo appScreenInfo;
    public final IODeviceStateProviderObserver deviceStateObserver;

    public IODeviceStateProviderAdapter(Moshi moshi, int screenId, AliceDeviceStateProvider aliceDeviceStateProvider, AliceCommandProcessor aliceCommandProcessor, IOSdkUseCase ioUseCase) {
        this.moshi = moshi;
        this.aliceDeviceStateProvider = aliceDeviceStateProvider;
        this.aliceCommandProcessor = aliceCommandProcessor;
        this.ioUseCase = ioUseCase;
        TDeviceState.TAppScreenInfo.ESourceScreenId sourceScreenId;
        // screenId is turned into a zero-based ordinal: 0, 1 and 2 select chat_ui, cloud_ui and
        // cloud_2_ui, and any other ordinal goes to ErrorThrower.fail().
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(screenId);
        if (ordinal == 0) {
            sourceScreenId = TDeviceState.TAppScreenInfo.ESourceScreenId.chat_ui;
        } else if (ordinal == 1) {
            sourceScreenId = TDeviceState.TAppScreenInfo.ESourceScreenId.cloud_ui;
        } else if (ordinal == 2) {
            sourceScreenId = TDeviceState.TAppScreenInfo.ESourceScreenId.cloud_2_ui;
        } else {
            ErrorThrower.fail();
            throw null;
        }
        // Only the source screen id is filled in; the two leading fields are null and the trailing
        // ByteString is empty.
        this.appScreenInfo = new TDeviceState.TAppScreenInfo(null, null, sourceScreenId, okio.ByteString.EMPTY);
        // Built after appScreenInfo and passed this, so all fields above are set before the
        // observer holds the adapter.
        this.deviceStateObserver = new IODeviceStateProviderObserver(this);
    }
}
