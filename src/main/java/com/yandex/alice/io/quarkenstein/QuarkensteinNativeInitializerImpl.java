/*
 * Holds the spotter models manager, the spotter configuration and the launcher passed in at
 * construction, each in a public final field. It has no logic of its own, so readers of these
 * fields get exactly the instances given to the constructor.
 */
package com.yandex.alice.io.quarkenstein;

import com.yandex.alice.SpotterConfig;
import com.yandex.alice.io.voice.IOSdkSpotterModelsManager;
import com.yandex.io.Launcher;

public final class QuarkensteinNativeInitializerImpl {

    public final IOSdkSpotterModelsManager ioSdkSpotterModelsManager;
    public final SpotterConfig spotterConfig;
    public final Launcher launcher;

    public QuarkensteinNativeInitializerImpl(IOSdkSpotterModelsManager ioSdkSpotterModelsManager, SpotterConfig spotterConfig, Launcher launcher) {
        this.ioSdkSpotterModelsManager = ioSdkSpotterModelsManager;
        this.spotterConfig = spotterConfig;
        this.launcher = launcher;
    }
}
