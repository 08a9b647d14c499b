/*
 * A Function0 whose behavior is chosen by a selector fixed at construction. Selector 0 loads a
 * native library through the NativeLibLoader held in the dependencies' panelSettings field and
 * returns Unit. Any other value returns the helper result built from "ExampleCamera/" and the
 * activity's smartcam_version_name string.
 */
package ru.yandex.searchplugin.smartcamera;

import android.app.Activity;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.smartcam.tracking.NativeLibLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartCameraDetectionModeHolder$$ExternalSyntheticLambda4 implements Function0 {
    public final int $r8$classId;
    public final IotSdkDependencies f$0;

    public SmartCameraDetectionModeHolder$$ExternalSyntheticLambda4(IotSdkDependencies dependencies, int i) {
        this.$r8$classId = i;
        this.f$0 = dependencies;
    }

    @Override
    public final Object invoke() {
        IotSdkDependencies dependencies = this.f$0;
        // Case 0 loads the native library, otherwise the user agent string is built.
        switch (this.$r8$classId) {
            case 0:
                ((NativeLibLoader) dependencies.panelSettings).loadLibSync();
                return Unit.INSTANCE;
            default:
                // The coroutineDispatchers field is cast to Activity to read the resource, so any
                // other type stored there throws ClassCastException.
                return PendingValue$$ExternalSyntheticOutline0.m("ExampleCamera/", ((Activity) dependencies.coroutineDispatchers).getString(com.yandex.yazeka.R.string.smartcam_version_name));
        }
    }
}
